/*
 * Adds LiveData helpers: an observeForever that detaches when a LifecycleOwner is destroyed, a
 * wrapper dropping the first count emissions, and one emitting a fixed value while it has no
 * active observers.
 */
package com.oplus.common.paging.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * observeForever，lifecycleOwner销毁时移除监听
 */
fun <T : Any> LiveData<T>.observeUntilDestroy(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    val autoRemoveObserver = AutoRemoveObserver(lifecycleOwner, this, observer)
    // observeForever delivers values whatever the lifecycle state; AutoRemoveObserver's own
    // lifecycle hook removes it on destroy.
    observeForever(autoRemoveObserver)
}

/**
 * 跳过前count次数据变化，count<=0时返回原LiveData
 */
fun <T> LiveData<T>.skip(count: Int): LiveData<T> {
    if (count <= 0) {
        return this
    }
    // This closure counter belongs to the returned LiveData, not to each observer. With count 2,
    // the first two values are dropped and the third is emitted.
    var skippedCount = 0
    val skippedLiveData = MediatorLiveData<T>()
    skippedLiveData.addSource(this) {
        if (skippedCount >= count) {
            skippedLiveData.value = it
        } else {
            skippedCount++
        }
    }
    return skippedLiveData
}

/**
 * 没有活跃观察者时发出fixed，否则发出原值
 */
fun <T> LiveData<T>.fixedWhenInactive(fixed: T): LiveData<T> {
    val liveData = MediatorLiveData<T>()
    liveData.addSource(this) {
        if (!liveData.hasActiveObservers()) {
            liveData.value = fixed
        } else {
            liveData.value = it
        }
    }
    return liveData
}

private class AutoRemoveObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : Observer<T>, LifecycleEventObserver {

    /**
     * Registering in init means construction alone hooks the owner's lifecycle, and ON_DESTROY
     * detaches from both.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onChanged(t: T) {
        observer.onChanged(t)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            liveData.removeObserver(this)
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
