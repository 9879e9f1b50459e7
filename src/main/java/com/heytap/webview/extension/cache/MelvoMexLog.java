/*
 * Thin wrappers over android.util.Log that add the MelvoMex- prefix to the tag. Every call is
 * gated by one static enabled flag. The Format variants call String.format only when logging is
 * enabled, so disabled logging skips the formatting work. Nothing here catches a bad pattern, so
 * it throws to the caller.
 */
package com.heytap.webview.extension.cache;

import android.util.Log;

/**
 * Provides some utility methods for MelvoMex log
 */
public class MelvoMexLog {
    /**
     * Prepended to every tag, e.g. tag "Cache" logs as "MelvoMex-Cache".
     */
    private static final String TAG_PREFIX = "MelvoMex-";

    /**
     * Shared by all callers and starts on; setEnabled changes it for every later call.
     */
    private static boolean enabled = true;

    /**
     * Static-only class; never instantiated.
     */
    private MelvoMexLog() {
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(TAG_PREFIX + tag, message);
        }
    }

    public static void debugFormat(String tag, String format, Object... values) {
        if (enabled) {
            Log.d(TAG_PREFIX + tag, String.format(format, values));
        }
    }

    public static void logException(Exception ex) {
        if (enabled) {
            // Logs under the bare prefix "MelvoMex-" as tag; the stack trace text carries the
            // detail.
            Log.e(TAG_PREFIX, Log.getStackTraceString(ex));
        }
    }

    /**
     * Same as logException, but the caller's tag follows the prefix.
     */
    public static void logExceptionWithTag(String tag, Exception ex) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, Log.getStackTraceString(ex));
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, message);
        }
    }

    public static void errorFormat(String tag, String format, Object... values) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, String.format(format, values));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, message);
        }
    }

    public static void infoFormat(String tag, String format, Object... values) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, String.format(format, values));
        }
    }

    /**
     * Turns off every method here at once, including exception logging.
     */
    public static void setEnabled(boolean enabled) {
        MelvoMexLog.enabled = enabled;
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(TAG_PREFIX + tag, message);
        }
    }

    public static void verboseFormat(String tag, String format, Object... values) {
        if (enabled) {
            Log.v(TAG_PREFIX + tag, String.format(format, values));
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(TAG_PREFIX + tag, message);
        }
    }

    public static void warnFormat(String tag, String format, Object... values) {
        if (enabled) {
            Log.w(TAG_PREFIX + tag, String.format(format, values));
        }
    }
}
