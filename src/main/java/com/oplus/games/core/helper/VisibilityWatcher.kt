package com.oplus.games.core.helper

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Reports when a fragment is shown (resumed) and hidden (paused), with how long it was shown
 * (0 when it is shown).
 */
class VisibilityWatcher {
    private var listener: ((Boolean, Long) -> Unit)? = null
    private var shownAt = 0L

    fun setOnVisibilityChanged(listener: (Boolean, Long) -> Unit) {
        this.listener = listener
    }

    /** With [includeHidden], a fragment that is hidden while resumed counts as not shown too. */
    fun attach(fragment: Fragment, includeHidden: Boolean) {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> if (!includeHidden || !fragment.isHidden) {
                    shownAt = SystemClock.elapsedRealtime()
                    listener?.invoke(true, 0L)
                }
                Lifecycle.Event.ON_PAUSE -> if (shownAt > 0) {
                    listener?.invoke(false, SystemClock.elapsedRealtime() - shownAt)
                    shownAt = 0
                }
                else -> {}
            }
        })
    }
}
