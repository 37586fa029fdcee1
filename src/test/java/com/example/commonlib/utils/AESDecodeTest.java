package com.example.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The encrypted m3u8 path of a group-class video: AES/CBC with the secret key's key and IV. */
@RunWith(RobolectricTestRunner.class)
public class AESDecodeTest {
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    private static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void decryptsWhatTheServerEncrypted() throws Exception {
        String path = "/video/lesson 3/课件.m3u8";
        assertEquals(path, new AESDecode(KEY, IV).decrypt(encrypt(path)));
    }

    @Test
    public void aWrongKeyGivesNoText() throws Exception {
        assertNull(new AESDecode("0000000000000000", IV).decrypt(encrypt("/video/a.m3u8")));
    }
}
