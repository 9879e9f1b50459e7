/*
 * Sends each call to the matching android.util.Log level. The vararg methods pass the message
 * through format first; log and the Throwable overloads print it as is, with null written as an
 * empty string. The short names and logWarning, logError and logThrowable only delegate. isDebug
 * is the one stored flag, and DEBUG, enabled and isEnabled read it.
 */
package logging

import android.util.Log

/**
 * The app's log facade: tag + message (printf-style arguments where given) to logcat.
 * The debug flags are read by callers that log only in debug builds.
 */
object Logger2 {

    @JvmField
    var isDebug: Boolean = false

    val DEBUG: Boolean get() = isDebug
    val enabled: Boolean get() = isDebug
    val isEnabled: Boolean get() = isDebug

    /**
     * Null becomes ""; with no arguments the message is returned unformatted, so a stray % is
     * kept. A bad pattern or argument falls back to the raw message, for example "%d" with "x"
     * logs "%d".
     */
    private fun format(msg: String?, args: Array<out Any?>): String =
        if (msg == null) "" else if (args.isEmpty()) msg else try {
            String.format(msg, *args)
        } catch (e: Exception) {
            msg
        }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun log(tag: String?, msg: String?, t: Throwable?) {
        Log.d(tag, msg ?: "", t)
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?, vararg args: Any?) {
        Log.v(tag, format(msg, args))
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?, vararg args: Any?) {
        Log.d(tag, format(msg, args))
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, vararg args: Any?) = debug(tag, msg, *args)

    @JvmStatic
    fun info(tag: String?, msg: String?, vararg args: Any?) {
        Log.i(tag, format(msg, args))
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, vararg args: Any?) = info(tag, msg, *args)

    @JvmStatic
    fun warn(tag: String?, msg: String?, vararg args: Any?) {
        Log.w(tag, format(msg, args))
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, vararg args: Any?) = warn(tag, msg, *args)

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) = warn(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?, vararg args: Any?) {
        Log.e(tag, format(msg, args))
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, vararg args: Any?) = error(tag, msg, *args)

    /**
     * Unlike the vararg e, this overload hands the throwable to Log, so its stack trace is
     * printed.
     */
    @JvmStatic
    fun e(tag: String?, msg: String?, t: Throwable?) {
        Log.e(tag, msg ?: "", t)
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable?, msg: String?) = e(tag, msg, t)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = error(tag, msg)

    @JvmStatic
    fun logThrowable(tag: String?, msg: String?, t: Throwable?) = e(tag, msg, t)
}
