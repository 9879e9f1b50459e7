package com.nearme.network.util;

import android.util.Log;

/** Stand-in for the maker's network library's log: debug lines only in debug mode. */
public final class LogUtility {

    private LogUtility() {
    }

    public static void log(String tag, String message) {
        if (NetAppUtil.isDebugMode()) {
            Log.d(tag, message);
        }
    }

    /** A line always written, for events worth keeping in release builds too. */
    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
