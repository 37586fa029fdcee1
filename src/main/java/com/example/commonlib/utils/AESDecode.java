package com.example.commonlib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts text sent by the server with AES/CBC/PKCS5Padding: the key and IV are the UTF-8 bytes of
 * the strings the secret-key endpoint hands out, the cipher text is Base64.
 */
public class AESDecode {
    private final String key;
    private final String iv;

    public AESDecode(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    /** Returns the plain text, or null when the text can't be decrypted with this key. */
    public String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
