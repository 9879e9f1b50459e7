package com.platform.usercenter.tools.algorithm;

/**
 * The account centre's hidden text. The text stays hidden: none is decoded here, so each call
 * hands its text back as it is.
 */
public final class XORUtils {
    private XORUtils() {
    }

    public static String encrypt(String text, int key) {
        return text;
    }
}
