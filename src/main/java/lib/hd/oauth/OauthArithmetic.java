/*
 * Builds request signatures from a timestamp and either the device key or the user key. Both
 * public methods share sign, which hashes the timestamp concatenated with the key.
 */
package lib.hd.oauth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名: sig = md5(时间戳 + key)的小写十六进制, key为空(未注册/未登录)时为空串
 */
public class OauthArithmetic {

    /**
     * @param tms  yyyyMMddHHmmss
     * @param dkey 设备key
     */
    public static String getDsig(String tms, String dkey) {
        return sign(tms, dkey);
    }

    /**
     * @param tms  yyyyMMddHHmmss
     * @param ukey 用户key
     */
    public static String getUsig(String tms, String ukey) {
        return sign(tms, ukey);
    }

    private static String sign(String tms, String key) {
        // An unregistered device or a logged-out user has no key, so the request carries an empty
        // signature and md5 is never called.
        if (key == null || key.isEmpty()) {
            return "";
        }
        return md5(tms + key);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Masking turns each byte into 0..255, so every byte gives exactly two lowercase
                // hex digits (0x0a gives "0a"), and the whole string is 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only covers a broken runtime.
            throw new IllegalStateException(e);
        }
    }
}
