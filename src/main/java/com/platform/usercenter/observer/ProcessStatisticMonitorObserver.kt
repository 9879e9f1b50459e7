/*
 * Ties a process trace ID to a lifecycle owner, keyed by the owner's class name.
 */
package com.platform.usercenter.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.process.ProcessManager
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * Register on a lifecycle. onCreate makes a trace ID and onDestroy clears it, together with
 * business data. Both calls pass the same class-name key, so two live owners of one class share
 * one key.
 */
class ProcessStatisticMonitorObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        UCLogUtil.i("ProcessStatisticMonitorObserver", "onCreate")
        // The key comes from the runtime class, so subclasses get their own entries.
        ProcessManager.get().generateUserTraceId(owner.javaClass.name)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        UCLogUtil.i("ProcessStatisticMonitorObserver", "onDestroy")

        // Must pass the same key as onCreate, or the entry made there is never cleared.
        ProcessManager.get().provideClearUserTraceIdAndBusinessData(owner.javaClass.name)
    }
}
