/*
 * Encrypts a string with Triple DES in CBC mode with PKCS5 padding, using a key and IV fixed in
 * the method, and returns the ciphertext as Base64 text. Every checked crypto and encoding
 * exception is passed on to the caller.
 */
package extra.i.component.helper;

import extra.i.common.util.encrypt.Base64;
import extra.i.component.constants.Logs;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES3Util {

    public static String encrypt(String data) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String secretKey = "REPLACE_WITH_24_BYTE_KEY";
        String iv = "IV_VALUE";
        Logs.component.log("secretkey.length=" + secretKey.length());
        Logs.component.log("iv.length=" + iv.length());
        // DESedeKeySpec reads the first 24 key bytes and throws InvalidKeyException if there are
        // fewer. getBytes here uses the platform default charset.
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // DESede in CBC mode needs an 8-byte IV, otherwise init throws
        // InvalidAlgorithmParameterException.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        // The input is encoded as UTF-8, and padding rounds the ciphertext up to a multiple of 8
        // bytes. For example, a 5-byte input gives 8 bytes and an 8-byte input gives 16.
        byte[] encryptData = cipher.doFinal(data.getBytes("utf-8"));
        return Base64.encode(encryptData);
    }

}
