/*
 * Lets a LifecycleEventObserver be added to a Lifecycle without manual cleanup. A private wrapper
 * forwards every event to it, then unregisters itself on ON_DESTROY.
 */
package com.oplus.common.paging.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun Lifecycle.addAutoRemoveObserver(observer: LifecycleEventObserver) {
    addObserver(AutoRemoveLifecycleObserver(this, observer))
}

/** Forwards events to [observer] and removes itself once the lifecycle is destroyed. */
private class AutoRemoveLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        observer.onStateChanged(source, event)
        // Forwarding happens first, so the wrapped observer still receives ON_DESTROY before
        // removal.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this)
        }
    }
}
