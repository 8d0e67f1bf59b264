/*
 * Puts a DES3Util-encrypted password into a request parameter map under the given key. Any
 * encryption exception becomes an unchecked IllegalStateException that names the key.
 */
package extra.i.common.util;

import extra.i.component.helper.DES3Util;

import java.util.Map;

/**
 * 密码参数加密：3DES（DES3Util）后再 Base64，明文密码不进参数表。
 */
public class PassWordEncryptUtil {

    public static void putEncrypted(Map<String, Object> params, String key, String password) {
        try {
            params.put(key, DES3Util.encrypt(password));
        } catch (Exception e) {
            throw new IllegalStateException("encrypt " + key + " failed", e);
        }
    }
}
