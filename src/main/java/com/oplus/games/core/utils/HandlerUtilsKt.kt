/*
 * Posts action to BackgroundExecutor2.mainHandler, either directly or after delayTime
 * milliseconds, which defaults to zero.
 */
package com.oplus.games.core.utils

fun runOnMainThread(action: () -> Unit) {
    BackgroundExecutor2.mainHandler.post {
        action.invoke()
    }
}

fun runDelayed(delayTime: Long = 0L, action: () -> Unit) {
    BackgroundExecutor2.mainHandler.postDelayed({
        action.invoke()
    }, delayTime)
}
