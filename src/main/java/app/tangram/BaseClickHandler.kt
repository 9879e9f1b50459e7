package app.tangram

import android.os.SystemClock

/**
 * Base of the lobby's card click handlers: a click within [REPEAT_INTERVAL_MS] of the one before is
 * a repeat.
 */
abstract class BaseClickHandler {

    private var lastClickTime = 0L

    protected fun isRepeatClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val repeat = lastClickTime != 0L && now - lastClickTime < REPEAT_INTERVAL_MS
        lastClickTime = now
        return repeat
    }

    companion object {
        const val REPEAT_INTERVAL_MS = 500L
    }
}
