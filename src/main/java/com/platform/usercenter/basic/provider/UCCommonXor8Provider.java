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

    /** The brand's names are hidden text too; not decoded, they stay blank. */
    public static String getBrandGreen() {
        return getNormalStrByDecryptXOR8("");
    }

    public static String getBrandRedUppercase() {
        return getNormalStrByDecryptXOR8("");
    }
}
