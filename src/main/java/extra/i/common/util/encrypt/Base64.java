/*
 * Encodes a byte array as standard Base64 text with "=" padding. It packs each three bytes into a
 * 24-bit value and emits four six-bit indexes into ALPHABET. The one or two leftover bytes are
 * padded at the end. An empty array gives "", and a null array throws at data.length.
 */
package extra.i.common.util.encrypt;

/**
 * =============================================
 * =			                               =
 * = Description:        base64编码          	 =
 * =                          			 =
 * = 			                               =
 * =============================================
 */
public abstract class Base64 {

    private final static char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data){

        int length = data.length;
        StringBuffer buffer = new StringBuffer(data.length * 3 / 2);
        int end = length - 3;
        // Counts full groups since the last space and is tested before it is incremented, so the
        // 15th group sees 14: 45 input bytes give 60 characters followed by one space.
        int groups = 0;
        int index =0;
        int i = 0;
        // Runs while three bytes remain, since end is length minus 3; for 5 bytes it covers
        // indexes 0 to 2 and stops with i at 3.
        while(i <= end) {
            int value = (data[i++] & 255) << 16 | (data[i++] & 255) << 8 | data[i++] & 255;
            // The char '?' is 63, so each mask keeps six bits, and shifts of 18, 12, 6 and 0 take
            // the four sextets from high to low.
            buffer.append(ALPHABET[value >> 18 & '?']);
            buffer.append(ALPHABET[value >> 12 & '?']);
            buffer.append(ALPHABET[value >> 6 & '?']);
            buffer.append(ALPHABET[value & '?']);
            //每15组插入一个空格
            if(groups++ >= 14) {
                groups = 0;
                buffer.append(" ");
            }
        }

        // index is always 0, so this tests for two leftover bytes (5 bytes: i is 3, which is
        // length minus 2), giving three characters and one "=". One leftover byte (4 bytes: i is
        // 3, which is length minus 1) takes the other branch and gives two characters and "==".
        if(i == index + length - 2) {
            int value = (data[i++] & 255) << 16 | (data[i] & 255) << 8;
            buffer.append(ALPHABET[value >> 18 & '?']);
            buffer.append(ALPHABET[value >> 12 & '?']);
            buffer.append(ALPHABET[value >> 6 & '?']);
            buffer.append("=");

        } else if(i == index + length - 1) {
            int value = (data[i++] & 255) << 16;
            buffer.append(ALPHABET[value >> 18 & '?']);
            buffer.append(ALPHABET[value >> 12 & '?']);
            buffer.append("==");
        }

        return buffer.toString();
    }
}
