/*
 * Holds the track client's shared logging and context. The TrackContext2 singleton owns one
 * TrackLogger and the application context, and both the top-level getLogger and LogUtils2 route
 * calls to that same logger. setContext must run before getContext, or getContext throws
 * IllegalStateException. Debug and verbose lines are dropped unless debugEnabled is set on the
 * shared logger.
 */
package com.oplus.nearx.track.internal.utils

import android.content.Context
import android.util.Log

/**
 * The track client's logger: logcat under "Track.<tag>", debug and verbose only while the client is
 * in debug mode.
 */
class TrackLogger {
    @Volatile
    var debugEnabled = false

    fun v(tag: String, msg: String) = print(Log.VERBOSE, tag, msg, null)
    fun d(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)
    fun debug(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)
    fun info(tag: String, msg: String) = print(Log.INFO, tag, msg, null)
    fun i(tag: String, msg: String) = print(Log.INFO, tag, msg, null)
    fun warn(tag: String, msg: String, t: Throwable? = null) = print(Log.WARN, tag, msg, t)
    fun w(tag: String, msg: String, t: Throwable? = null) = print(Log.WARN, tag, msg, t)
    fun error(tag: String, msg: String, t: Throwable? = null) = print(Log.ERROR, tag, msg, t)
    fun e(tag: String, msg: String, t: Throwable? = null) = print(Log.ERROR, tag, msg, t)

    private fun print(priority: Int, tag: String, msg: String, t: Throwable?) {
        // Log.INFO is 4, so VERBOSE (2) and DEBUG (3) are skipped while debugEnabled is false, and
        // INFO, WARN and ERROR always print.
        if (priority < Log.INFO && !debugEnabled) return
        // The stack trace goes after a newline, so one println writes the whole entry under the
        // Track.-prefixed tag.
        Log.println(priority, "Track.$tag", if (t == null) msg else msg + "\n" + Log.getStackTraceString(t))
    }
}

/**
 * What the whole track client shares: the application context and the logger.
 */
object TrackContext2 {
    private val logger = TrackLogger()

    @Volatile
    private var context: Context? = null

    fun getLogger(): TrackLogger = logger

    fun getContext(): Context = context ?: throw IllegalStateException("TrackSdk.init has not been called")

    fun setContext(context: Context) {
        // Keeps the application context when one exists, so the singleton does not hold the
        // caller's component; otherwise it stores the given context.
        this.context = context.applicationContext ?: context
    }

    fun getStackTraceString(t: Throwable): String = Log.getStackTraceString(t)
}

fun getLogger(): TrackLogger = TrackContext2.getLogger()

/**
 * Logging through a given logger (the callers' style).
 */
object LogUtils2 {
    fun log(logger: TrackLogger, tag: String, msg: String) = logger.info(tag, msg)
    fun d(logger: TrackLogger, tag: String, msg: String) = logger.debug(tag, msg)
    fun w(logger: TrackLogger, tag: String, msg: String, t: Throwable? = null) = logger.warn(tag, msg, t)
}
