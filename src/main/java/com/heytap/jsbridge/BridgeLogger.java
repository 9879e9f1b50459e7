/*
 * Static wrappers around android.util.Log for each level, each with and without a throwable. Every
 * method returns without logging unless BridgeConstants.debugMode is true, and the flag is read on
 * every call rather than cached.
 */
package com.heytap.jsbridge;

public class BridgeLogger {

    /**
     * The constructor is private because the class is used only through its static methods.
     */
    private BridgeLogger(){}

    public static void logDebug(String tag, String msg) {
        // The flag is checked before any log call, but the caller has already built the message
        // string.
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.d(tag, msg);
    }

    public static void logDebugThrowable(String tag, String msg, Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.d(tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.e(tag, msg);
    }

    public static void logErrorThrowable(String tag, String msg, Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.e(tag, msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.i(tag, msg);
    }

    public static void logInfoThrowable(String tag, String msg, Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.i(tag, msg, tr);
    }

    public static void logVerbose(String tag, String msg) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.v(tag, msg);
    }

    public static void logVerboseThrowable(String tag, String msg, Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.v(tag, msg, tr);
    }

    public static void logWarn(String tag, String msg) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.w(tag, msg);
    }

    public static void logWarnThrowable(String tag, String msg, Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.w(tag, msg, tr);
    }

    /**
     * Unlike the other methods, this one takes no message and logs only the throwable at warn
     * level.
     */
    public static void logWarnCause(String tag,Throwable tr) {
        if (!BridgeConstants.debugMode) {
            return;
        }
        android.util.Log.w(tag, tr);
    }
}
