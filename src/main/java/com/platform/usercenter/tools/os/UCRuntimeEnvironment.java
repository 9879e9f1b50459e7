package com.platform.usercenter.tools.os;

/**
 * What the account centre runs as: an export (overseas) build, and the brand colour of its theme
 * (green unless red or orange).
 */
public final class UCRuntimeEnvironment {
    public static boolean sIsExp = true;
    /** The maker's ROM version; 0 on other devices. */
    public static int mRomVersionCode = 0;
    public static boolean isRed = false;
    public static boolean isOrange = false;

    private UCRuntimeEnvironment() {
    }
}
