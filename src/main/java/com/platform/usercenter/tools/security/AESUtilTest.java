package com.platform.usercenter.tools.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES with a pass key given as URL-safe Base64 text. */
public final class AESUtilTest {
    private AESUtilTest() {
    }

    /** URL-safe Base64, no padding, no line breaks. */
    public static String base64EncodeSafe(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The content encrypted (AES/CBC/PKCS5) with the pass key's bytes and the IV, as Base64. */
    public static String aesEncryptWithPassKey(String content, String passKey, byte[] iv) throws Exception {
        SecretKeySpec key = new SecretKeySpec(Base64.decode(passKey, Base64.URL_SAFE | Base64.NO_PADDING), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
