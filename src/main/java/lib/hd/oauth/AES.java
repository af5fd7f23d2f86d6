/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding. The key is the MD5 digest of the key
 * string, and the ciphertext is returned as Base64.
 */
package lib.hd.oauth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 敏感字段(如密码)加密: AES/ECB/PKCS5Padding, 密钥为md5(key)的16字节, 结果Base64(无换行)
 */
public class AES {

    /**
     * @return 密文, 失败时null
     */
    public static String encrypt(String key, String text) {
        try {
            // An MD5 digest is always 16 bytes, so any key string yields a 128-bit AES key.
            byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return Base64.encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any exception, including a null key or text, ends here.
            return null;
        }
    }
}
