/*
 * Keeps a single SharedPreferences handle in a process-wide field. Every read and write goes
 * through it, so until init has run, reads return null or zero and writes are dropped without
 * error.
 */
package com.heytap.nearx.cloudconfig.basekit.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * The cloud-config client's own preferences (file "nearx_cloudconfig"), set up by the first
 * controller built.
 */
object SPUtils {
    private var prefs: SharedPreferences? = null

    /**
     * Only the first call opens the file, and later contexts are ignored; the application context
     * is used so that no shorter-lived context is held.
     */
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("nearx_cloudconfig", Context.MODE_PRIVATE)
        }
    }

    fun getString(key: String): String? = prefs?.getString(key, null)

    fun getLong(key: String): Long = prefs?.getLong(key, 0L) ?: 0L

    fun getInt(key: String): Int = prefs?.getInt(key, 0) ?: 0

    /**
     * apply writes in the background, so a failed write is never reported to the caller.
     */
    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }
}
