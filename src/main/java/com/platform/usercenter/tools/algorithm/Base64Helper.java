package com.platform.usercenter.tools.algorithm;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 text to and from UTF-8 text. */
public final class Base64Helper {
    private Base64Helper() {
    }

    /** Null for null input; the input unchanged when it is no Base64. */
    public static String base64Decode(String src) {
        if (src == null) {
            return null;
        }
        try {
            return new String(Base64.decode(src, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return src;
        }
    }
}
