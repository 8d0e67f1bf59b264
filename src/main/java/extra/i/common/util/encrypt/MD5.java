/*
 * Computes MD5 digests of a UTF-8 string or of raw bytes and returns them as 32 lowercase hex
 * characters through toHex. Any exception thrown while hashing is swallowed and "" is returned
 * instead.
 */
package extra.i.common.util.encrypt;

import extra.i.common.util.lang.Charsets;

import java.security.MessageDigest;

/**
 * =============================================
 * =			                               =
 * = Description: MD5加密工具类		         =
 * =                          			 =
 * = 			                               =
 * =============================================
 */
public abstract class MD5 {

    /**
     * A null content throws from getBytes inside the try, so it yields "" rather than an
     * exception.
     */
    public static String hashString(String content) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes(Charsets.UTF_8));
            md5 = toHex(digest.digest());
        } catch (Exception e) {
        }
        return md5;
    }

    public static String hashBytes(byte[] content) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content);
            md5 = toHex(digest.digest());
        } catch (Exception e) {
        }
        return md5;
    }

    private static String toHex(byte[] buf) {
        StringBuffer sb = new StringBuffer(buf.length * 2);
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xf0 before shifting keeps negative bytes in range, so byte 0xA5 gives
            // 'a' then '5'; Character.forDigit yields lowercase letters.
            sb.append(Character.forDigit((buf[i] & 0xf0) >> 4, 16));
            sb.append(Character.forDigit(buf[i] & 0x0f, 16));
        }
        return sb.toString();
    }
}
