/*
 * Filters log lines by priority and prints them to logcat, with several aliases over one print
 * method.
 */
package com.heytap.nearx.cloudconfig.util

import android.util.Log

/**
 * The cloud-config client's logger: logcat at or above its level, tags prefixed "CloudConfig.".
 */
open class Logger(var level: Int = Log.INFO) {

    /**
     * log, debug and d all print at DEBUG, so none of them shows at the default INFO level.
     */
    fun log(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)

    fun debug(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)

    fun d(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)

    fun info(tag: String, msg: String) = print(Log.INFO, tag, msg, null)

    fun warn(tag: String, msg: String) = print(Log.WARN, tag, msg, null)

    fun w(tag: String, msg: String) = print(Log.WARN, tag, msg, null)

    fun error(tag: String, msg: String, t: Throwable? = null) = print(Log.ERROR, tag, msg, t)

    private fun print(priority: Int, tag: String, msg: String, t: Throwable?) {
        // Android priorities rise from VERBOSE to ERROR, so a WARN level keeps warn and error and
        // drops info.
        if (priority < level) return
        // A throwable's stack trace goes on the lines after the message.
        Log.println(priority, "CloudConfig.$tag", if (t == null) msg else msg + "\n" + Log.getStackTraceString(t))
    }
}

/**
 * Logging outside a controller.
 */
object LogUtils : Logger(Log.DEBUG)
