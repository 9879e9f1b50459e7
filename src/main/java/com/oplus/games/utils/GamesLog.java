/*
 * Routes every log call to android.util.Log under the "Games" tag, and only writes when
 * isLogEnabled or forceLog is true. isLogEnabled is the OR of two DevModeChecker checks and
 * whether the "Games" tag is loggable at DEBUG, all read when the class loads. Tagged variants
 * append the caller's tag to "Games". refreshDevelopMode re-reads the two checker flags and can
 * switch output on or off at runtime.
 */
package com.oplus.games.utils;

import android.util.Log;

import db.DevModeChecker;

/**
 * 系统日志管理
 */
public class GamesLog {
    private static final String TAG = "Games";
    private static boolean isQELogOn = DevModeChecker.isQELogOn();
    private static boolean isQELogOnMtk = DevModeChecker.isQELogOnMtk();
    /**
     * Read only at class load; refreshDevelopMode reuses this value, so a later change to the
     * tag's log level is not picked up.
     */
    private static boolean isDebugTagOn = Log.isLoggable(TAG, Log.DEBUG);
    /**
     * Static fields initialize in textual order, so the three flags above are already set when
     * this OR is taken.
     */
    private static boolean isLogEnabled = isQELogOn || isQELogOnMtk || isDebugTagOn;

    private static final String EMPTY_TAG = "";
    private static final String EMPTY_MESSAGE = "";
    /**
     * When true, every log method writes even if isLogEnabled is false.
     */
    private static boolean forceLog = false;
    
    static {
        // Written at info level without the gate, so the detected flags appear in the log even
        // when gated output is off.
        Log.i(TAG, "OplusLog, sIsQELogOn = " + isQELogOn + ", sIsQELogOnMTK = " + isQELogOnMtk
                + ", sIsDebugTagOn = " + isDebugTagOn);
        if (isQELogOn || isQELogOnMtk || isDebugTagOn) {
            isLogEnabled = true;
        }
    }
    
    public static void logDebug(String msg) {
        if (isLogEnabled || forceLog) {
            Log.d(TAG, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logDebugTagged(String tag, String msg) {
        if (isLogEnabled || forceLog) {
            // The tag is appended to "Games"; for example, AppTracker's "GamesAppTracker" is
            // logged under "GamesGamesAppTracker".
            Log.d(TAG + tag, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logError(String msg) {
        if (isLogEnabled || forceLog) {
            Log.e(TAG, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logErrorTagged(String tag, String msg) {
        if (isLogEnabled || forceLog) {
            Log.e(TAG + tag, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logErrorTagged(String tag, String msg, Throwable t) {
        if (isLogEnabled || forceLog) {
            Log.e(TAG + tag, EMPTY_MESSAGE + msg, t);
        }
    }
    
    public static void logErrorWithThrowable(String msg, Throwable t) {
        if (isLogEnabled || forceLog) {
            Log.e(TAG, EMPTY_MESSAGE + msg, t);
        }
    }
    
    public static void logInfo(String msg) {
        if (isLogEnabled || forceLog) {
            Log.i(TAG, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logInfoTagged(String tag, String msg) {
        if (isLogEnabled || forceLog) {
            Log.i(TAG + tag, EMPTY_MESSAGE + msg);
        }
    }
    
    /**
     * Reports only the computed flag; forceLog is not included.
     */
    public static boolean isLogEnabled() {
        return isLogEnabled;
    }

    /**
     * Unlike the static block, which can only set the flag, this can also clear it when neither
     * checker flag nor the load-time debug flag is on.
     */
    public static void refreshDevelopMode() {
        isQELogOn = DevModeChecker.isQELogOn();
        isQELogOnMtk = DevModeChecker.isQELogOnMtk();
        if (isQELogOn || isQELogOnMtk || isDebugTagOn) {
            isLogEnabled = true;
        } else {
            isLogEnabled = false;
        }
        // Logged without the gate, so the new state is visible either way.
        Log.i("Games", "OPLog sIsDevelopMode:" + isLogEnabled);
    }
    
    public static void logVerbose(String msg) {
        if (isLogEnabled || forceLog) {
            Log.v(TAG, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logVerboseTagged(String tag, String msg) {
        if (isLogEnabled || forceLog) {
            Log.v(TAG + tag, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logWarn(String msg) {
        if (isLogEnabled || forceLog) {
            Log.w(TAG, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logWarnTagged(String tag, String msg) {
        if (isLogEnabled || forceLog) {
            Log.w(TAG + tag, EMPTY_MESSAGE + msg);
        }
    }
    
    public static void logWarnTagged(String tag, String msg, Throwable t) {
        if (isLogEnabled || forceLog) {
            Log.w(TAG + tag, EMPTY_MESSAGE + msg, t);
        }
    }
    
    public static void logWarnWithThrowable(String msg, Throwable t) {
        if (isLogEnabled || forceLog) {
            Log.w(TAG, EMPTY_MESSAGE + msg, t);
        }
    }
}
