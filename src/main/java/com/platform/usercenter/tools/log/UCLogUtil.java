/*
 * Static wrappers over android.util.Log at four levels. Calls without a tag log under the bare
 * prefix; with a tag, under the prefix, a dot and that tag, so "Login" becomes "UserCenter.Login".
 * Messages pass through String.valueOf, so a null message logs as "null" instead of failing.
 */
package com.platform.usercenter.tools.log;

import android.util.Log;

/**
 * The account centre's log, written to the Android log under one tag prefix.
 */
public final class UCLogUtil {
    private static final String TAG = "UserCenter";

    private UCLogUtil() {
    }

    private static String tag(String tag) {
        return TAG + "." + tag;
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    /**
     * The detail variants log at info level, the same as i.
     */
    public static void detailI(String msg) {
        i(msg);
    }

    public static void detailI(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // The throwable's toString is the message, and its stack trace is appended.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }
}
