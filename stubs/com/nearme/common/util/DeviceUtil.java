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

    /** The vendor OS version; plain Android reports its release. */
    public static String getValbeRenVersion() {
        return Build.VERSION.RELEASE;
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
