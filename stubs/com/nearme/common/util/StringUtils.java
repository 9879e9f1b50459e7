package com.nearme.common.util;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's platform library (com.nearme.common.util.StringUtils). */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text as it reads once encoded to UTF-8 and decoded back; null gives "". */
    public static String getUTF8String(String text) {
        if (text == null) {
            return "";
        }
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
