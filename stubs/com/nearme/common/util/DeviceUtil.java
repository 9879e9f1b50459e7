package com.nearme.common.util;

import android.os.Build;

/**
 * Stand-in for the maker's platform library (com.nearme.common.util.DeviceUtil): device facts.
 * The brand checks compare against brand names the maker keeps as hidden text; none is decoded
 * here, so they answer false.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static int getOSIntVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The vendor OS version code; plain Android has none (0). */
    public static int getValbeRenVersion() {
        return 0;
    }

    public static boolean isBrandO() {
        return false;
    }

    public static boolean isBrandP() {
        return false;
    }

    public static boolean isBrandR() {
        return false;
    }
}
