/*
 * Wraps android.util.Log so that messages at every level are written only while the static
 * debuggable flag is set. The flag starts from whether the app is debuggable and can be changed at
 * runtime with setDebuggable. warnAndReport adds a stack trace of the call when PageStatManager's
 * debug and stack trace switches are both on.
 */
package com.heytap.games.client.module.statis.page;

import android.util.Log;

import com.nearme.common.util.AppUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StatLog {

    /**
     * Read once when the class is initialized; after that it changes only through setDebuggable.
     */
    private static boolean debuggable = AppUtil.isDebuggable(AppUtil.getAppContext());

    public static void debug(String tag, String msg) {
        if (debuggable) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debuggable) {
            Log.e(tag, msg);
        }
    }

    public static String stackTraceOf(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            // The full trace text is collected in the StringWriter; if printing fails, null is
            // returned, and the writer is closed in either case.
            e.printStackTrace(printWriter);

            return writer.toString();
        } catch (Exception ex) {
            return null;
        } finally {
            printWriter.close();
        }
    }

    public static void info(String tag, String msg) {
        if (debuggable) {
            Log.i(tag, msg);
        }
    }

    public static void warnAndReport(String tag, String msg) {
        warn(tag, msg);
        // Both switches must be on; the trace is also logged through warn, so nothing appears
        // while debuggable is false.
        if (PageStatManager.debugEnabled && PageStatManager.stackTraceEnabled) {
            reportStack(tag, msg);
        }
    }

    public static void reportStack(String tag, String msg) {
        try {
            // The thrown exception records the current call stack, which is then logged as text
            // with the message attached.
            throw new RuntimeException("stat Throwable: " + msg);
        } catch (Throwable e) {
            warn(tag, stackTraceOf(e));
        }
    }

    public static void setDebuggable(boolean debuggable) {
        StatLog.debuggable = debuggable;
    }

    public static void verbose(String tag, String msg) {
        if (debuggable) {
            Log.v(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (debuggable) {
            Log.w(tag, msg);
        }
    }
}
