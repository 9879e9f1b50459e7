/*
 * One-shot gate: worker threads calling acquire block on a shared monitor until release notifies
 * them or the timeout passes. After that the gate stays open, and later acquire calls return at
 * once.
 */
package com.heytap.nearx.track.internal.common

import androidx.annotation.WorkerThread
import com.heytap.nearx.track.internal.extension.getLogger
import com.heytap.nearx.track.internal.extension.lockAndNotifyAll
import com.heytap.nearx.track.internal.extension.lockAndWaitNanos
import java.util.concurrent.atomic.AtomicBoolean

class LockController(
    private val name: String = "",
    private val timeout: Long = 3000L
) {

    /**
     * Starts true and is only ever set to false, by acquire or release, so blocking happens at
     * most once.
     */
    private val isNeedBlock: AtomicBoolean = AtomicBoolean(true)

    private val lock = Any()

    @WorkerThread
    @Throws(InterruptedException::class)
    fun acquire() {
        if (isNeedBlock.get()) {
            getLogger().i(TAG, "${System.currentTimeMillis()}: $name锁控制加锁, currentThread = ${Thread.currentThread().name}")
            lock.lockAndWaitNanos(timeout)
            getLogger().i(TAG, "${System.currentTimeMillis()}: $name锁控制解锁, currentThread = ${Thread.currentThread().name}")
            isNeedBlock.set(false)
        }
    }

    @Throws(InterruptedException::class)
    fun release() {
        getLogger().i(TAG, "${System.currentTimeMillis()}: $name锁控制释放锁")
        // Cleared before notifying, so a thread that reaches acquire afterwards skips waiting
        // instead of sleeping until the timeout.
        isNeedBlock.set(false)
        lock.lockAndNotifyAll()
    }

    companion object {
        const val TAG = "LockController"
    }
}
