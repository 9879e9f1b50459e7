package com.nearme.webplus.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Helpers of the native API: the main thread and device facts a page may ask for.
 */
public class HybridUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once on the main thread, else posts there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * "get_phone_brand" gives the brand; "get_imei" gives "", as apps may not read the IMEI.
     */
    public static String getDeviceInfo(String action) {
        if ("get_phone_brand".equals(action)) {
            return Build.BRAND;
        }
        return "";
    }
}
