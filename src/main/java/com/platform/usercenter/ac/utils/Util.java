/*
 * Compares the caller's Looper with the main Looper. A thread without a Looper gets null, so it
 * counts as background.
 */
package com.platform.usercenter.ac.utils;

import android.os.Looper;

/** Which thread the caller is on. */
public final class Util {
    private Util() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }
}
