package com.oplus.games

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread after the current message: the launcher's init builds its views
 * there once onCreate has returned.
 */
object ThreadUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(action: () -> Unit) {
        mainHandler.post { action() }
    }
}
