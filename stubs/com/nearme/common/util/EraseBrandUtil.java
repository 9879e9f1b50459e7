package com.nearme.common.util;

/**
 * Stand-in for the maker's platform library (com.nearme.common.util.EraseBrandUtil). The maker
 * keeps its brand names as hidden text that this call turns back into plain words; nothing is
 * decoded here, so the text is handed back as given.
 */
public final class EraseBrandUtil {

    private EraseBrandUtil() {
    }

    public static String decode(String text) {
        return text;
    }
}
