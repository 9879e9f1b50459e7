/*
 * Routes proxy-cache log lines through one swappable sink. Each public method builds a message
 * that starts with the caller's component tag, and in the non-Plain variants also the video URL.
 * It then passes that message, the fixed tag VideoProxy and an optional throwable to the Logger2
 * that getLogger picks. The sink is the logcat-backed LogcatLogger until setPrinter installs
 * another, and that choice is static state shared by every caller. Message building never throws:
 * if formatting fails, the message falls back to the raw pattern followed by the argument list.
 */
package com.heytap.video.proxycache.util;

import android.util.Log;

import java.util.Arrays;

public final class ProxyLog {
    /**
     * Every line goes out under this one Android tag; callers tell their lines apart by the
     * bracketed component tag in the message.
     */
    private static final String TAG = "VideoProxy";
    private static final Logger2 defaultLogger = new LogcatLogger();
    /**
     * Null means use defaultLogger; set only through setPrinter.
     */
    private static Logger2 customLogger;

    /**
     * Builds "[component][url]:message". With no arguments the pattern is used verbatim, so a
     * literal percent sign cannot make String.format fail.
     */
    private static String formatTagged(String componentTag, String videoUrl, String format, Object... args) {
        try {
            if (args == null || args.length == 0) {
                return "[" + componentTag + "][" + videoUrl + "]:" + format;
            }
            return "[" + componentTag + "][" + videoUrl + "]:" + String.format(format, args);
        } catch (Exception e) {
            // Any formatting error lands here; for example, pattern "%d" with argument "x" gives
            // "[C][u]:%d[x]".
            return "[" + componentTag + "][" + videoUrl + "]:" + format + Arrays.toString(args);
        }
    }

    /**
     * Unlike formatTagged, this always runs String.format, even with no arguments. So a pattern
     * such as "100%" throws and ends up as "[C]:100%[]".
     */
    private static String formatPlain(String componentTag, String format, Object... args) {
        try {
            return "[" + componentTag + "]:" + String.format(format, args);
        } catch (Exception e) {
            return "[" + componentTag + "]:" + format + Arrays.toString(args);
        }
    }

    public static void debug(String componentTag, String videoUrl, String format, Object... args) {
        getLogger().d(TAG, formatTagged(componentTag, videoUrl, format, args), null);
    }

    /**
     * The throwable is handed to the sink as-is. The non-throwable variants pass null in its
     * place.
     */
    public static void debugWithThrowable(String componentTag, String videoUrl, Throwable throwable, String format, Object... args) {
        getLogger().d(TAG, formatTagged(componentTag, videoUrl, format, args), throwable);
    }

    public static void debugPlain(String componentTag, String format, Object... args) {
        getLogger().d(TAG, formatPlain(componentTag, format, args), null);
    }

    public static void debugPlainWithThrowable(String componentTag, Throwable throwable, String format, Object... args) {
        getLogger().d(TAG, formatPlain(componentTag, format, args), throwable);
    }

    public static void error(String componentTag, String videoUrl, String format, Object... args) {
        getLogger().e(TAG, formatTagged(componentTag, videoUrl, format, args), null);
    }

    public static void errorWithThrowable(String componentTag, String videoUrl, Throwable throwable, String format, Object... args) {
        getLogger().e(TAG, formatTagged(componentTag, videoUrl, format, args), throwable);
    }

    public static void errorPlain(String componentTag, String format, Object... args) {
        getLogger().e(TAG, formatPlain(componentTag, format, args), null);
    }

    public static void errorPlainWithThrowable(String componentTag, Throwable throwable, String format, Object... args) {
        getLogger().e(TAG, formatPlain(componentTag, format, args), throwable);
    }

    public static void infoWithThrowable(String componentTag, String videoUrl, Throwable throwable, String format, Object... args) {
        getLogger().i(TAG, formatTagged(componentTag, videoUrl, format, args), throwable);
    }

    public static void infoPlain(String componentTag, String format, Object... args) {
        getLogger().i(TAG, formatPlain(componentTag, format, args), null);
    }

    public static void infoPlainWithThrowable(String componentTag, Throwable throwable, String format, Object... args) {
        getLogger().i(TAG, formatPlain(componentTag, format, args), throwable);
    }

    /**
     * Reads customLogger on each call, so a sink installed by setPrinter takes effect on the next
     * log line.
     */
    private static Logger2 getLogger() {
        return customLogger != null ? customLogger : defaultLogger;
    }

    /**
     * Passing null restores the logcat sink.
     */
    public static void setPrinter(Logger2 logger) {
        customLogger = logger;
    }

    public static void verbose(String componentTag, String videoUrl, String format, Object... args) {
        getLogger().v(TAG, formatTagged(componentTag, videoUrl, format, args), null);
    }

    public static void verboseWithThrowable(String componentTag, String videoUrl, Throwable throwable, String format, Object... args) {
        getLogger().v(TAG, formatTagged(componentTag, videoUrl, format, args), throwable);
    }

    public static void verbosePlain(String componentTag, String format, Object... args) {
        getLogger().v(TAG, formatPlain(componentTag, format, args), null);
    }

    public static void verbosePlainWithThrowable(String componentTag, Throwable throwable, String format, Object... args) {
        getLogger().v(TAG, formatPlain(componentTag, format, args), throwable);
    }

    public static void warn(String componentTag, String videoUrl, String format, Object... args) {
        getLogger().w(TAG, formatTagged(componentTag, videoUrl, format, args), null);
    }

    public static void warnWithThrowable(String componentTag, String videoUrl, Throwable throwable, String format, Object... args) {
        getLogger().w(TAG, formatTagged(componentTag, videoUrl, format, args), throwable);
    }

    public static void warnPlain(String componentTag, String format, Object... args) {
        getLogger().w(TAG, formatPlain(componentTag, format, args), null);
    }

    public static void warnPlainWithThrowable(String componentTag, Throwable throwable, String format, Object... args) {
        getLogger().w(TAG, formatPlain(componentTag, format, args), throwable);
    }

    /**
     * Formats and emits nothing; the arguments are still evaluated at the call site.
     */
    public static void skip(String componentTag, String format, Object... args) {
    }

    /**
     * Default sink: forwards each level straight to android.util.Log, throwable included.
     */
    private static class LogcatLogger implements Logger2 {
        private LogcatLogger() {
        }

        @Override
        public void d(String tag, String message, Throwable e) {
            Log.d(tag, message, e);
        }

        @Override
        public void v(String tag, String message, Throwable e) {
            Log.v(tag, message, e);
        }

        @Override
        public void i(String tag, String message, Throwable e) {
            Log.i(tag, message, e);
        }

        @Override
        public void w(String tag, String message, Throwable e) {
            Log.w(tag, message, e);
        }

        @Override
        public void e(String tag, String message, Throwable e) {
            Log.e(tag, message, e);
        }
    }

    /**
     * Pluggable sink with one method per level, from verbose to error. Each gets the fixed tag,
     * the finished message and a throwable that may be null.
     */
    public static interface Logger2 {
        void d(String tag, String message, Throwable throwable);
        void v(String tag, String message, Throwable throwable);
        void i(String tag, String message, Throwable throwable);
        void w(String tag, String message, Throwable throwable);
        void e(String tag, String message, Throwable throwable);
    }
}
