package com.platform.usercenter.verify.utils

import android.os.SystemClock

/**
 * Tells a second tap within half a second of the last from a new one.
 */
object DoubleClickHelper {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    fun isDouble(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val double = now - lastClick < INTERVAL
        lastClick = now
        return double
    }
}
