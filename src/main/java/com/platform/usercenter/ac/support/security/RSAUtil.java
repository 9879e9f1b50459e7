package com.platform.usercenter.ac.support.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA with the account server's public keys. */
public final class RSAUtil {
    /**
     * The biometric bind's key (X.509, Base64). The account server's own key is not in the tree:
     * this one is made for the stand-in server (README, "Account centre").
     */
    private static final String BIOMETRIC_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsfJfzxu2/WydmpKA6c+QbPlC4C2RyfifYOSpuq5Pb+QFIRZPVHf1tiVgfki28eeX5HqY28gTaqPygodUQicFblhrKY0ThDuXhypQy5BG+ApcDnCbm81zbpcAodKBe8QPKFO64uzbeOzYSIR085EUQIBrhr1SElruddDfof4//GFx+W6qtiUJcvV9T33dUECxpJ/CWex1flQw+mDVbAS3etEBpG7m5egRS+BWMvtA0iMntbZX6PnLsvO/1TQIkjRo8bOFxYo+S/naQYUnxawcWKKzcvlfqyzmtL+1l8wH/E0QAPvJsxtrUTj0/4zKe7pnINv0ftGu/YrmfooDomM9CwIDAQAB";

    private RSAUtil() {
    }

    /** The text encrypted with the biometric key, Base64 without line breaks. */
    public static String encryptBiometricByPublicKey(String data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(BIOMETRIC_PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
