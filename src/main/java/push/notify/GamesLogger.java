/*
 * Lets debug, info and warning logs through only when a static switch is on; the switch starts
 * off.
 */
package push.notify;

import android.util.Log;

/** The push code's log, switched on by OPushManager.setLogEnabled. */
public class GamesLogger {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        GamesLogger.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Logs whatever enabled is, so errors show even when logging is off.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
