package com.platform.usercenter.basic.provider;

/**
 * The account centre's hidden text. The text stays hidden: none is decoded here, so each call
 * hands its text back as it is.
 */
public final class UCCommonXor8Provider {
    private UCCommonXor8Provider() {
    }

    public static String getNormalStrByDecryptXOR8(String text) {
        return text;
    }
}
