/*
 * Returns the Android release string, falling back to "0", and matches Build.BRAND
 * case-insensitively against three brand names from CoreConstants. Each isBrand check runs
 * detectBrand first, which caches the match in a static field.
 */
package com.oplus.games.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.oplus.games.core.CoreConstants;

/**
 * 获取系统版本工具类
 */
public class DeviceUtil2 {
    private static final String TAG = "DeviceUtil";

    /**
     * BRAND_NONE doubles as "not yet detected", so a device matching no brand repeats the
     * comparisons on every call.
     */
    private static int brandType;
    private static final int BRAND_NONE = 0;
    private static final int BRAND_FIRST = 1;
    private static final int BRAND_SECOND = 2;
    private static final int BRAND_THIRD = 3;

    public static String getEmptyValue() {
        return "";
    }

    public static String getSystemVersion() {
        // "0" is returned both when RELEASE is empty and when reading it throws.
        String version = "0";
        try {
            version = android.os.Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(version)) {
                return "0";
            }
        } catch (Exception e) {
            GamesLog.logErrorTagged(TAG, "Exception:" + e);
            return "0";
        }
        return version;
    }

    private static void detectBrand() {

        if (brandType == BRAND_NONE) {
            // Checks run in order and the first match wins; equalsIgnoreCase lets a differently
            // cased Build.BRAND still match.
            if (CoreConstants.BRAND_NAME_FIRST.equalsIgnoreCase(Build.BRAND)) {
                brandType = BRAND_FIRST;
            } else if (CoreConstants.BRAND_NAME_SECOND.equalsIgnoreCase(Build.BRAND)) {
                brandType = BRAND_SECOND;
            } else if (CoreConstants.BRAND_NAME_THIRD.equalsIgnoreCase(Build.BRAND)) {
                brandType = BRAND_THIRD;
            } else {
                brandType = BRAND_NONE;
            }
        }
    }

    public static boolean isBrandThird(Context context) {
        detectBrand();
        return brandType == BRAND_THIRD;
    }

    public static boolean isBrandFirst(Context context) {
        detectBrand();
        return brandType == BRAND_FIRST;
    }

    public static boolean isBrandSecond(Context context) {
        detectBrand();
        return brandType == BRAND_SECOND;
    }
}
