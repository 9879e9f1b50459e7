package com.oplus.common.paging.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Only the wrapper is added to this lifecycle, not observer itself.
 */
fun Lifecycle.addAutoRemoveObserver(observer: LifecycleEventObserver) {
    addObserver(AutoRemoveLifecycleObserver(this, observer))
}
