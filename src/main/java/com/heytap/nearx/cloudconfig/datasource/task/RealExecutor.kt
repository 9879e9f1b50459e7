/*
 * Wraps a step task so it runs at most once: synchronously through execute, or on a shared cached
 * pool through enqueue, whose callback gets the result or the exception.
 */
package com.heytap.nearx.cloudconfig.datasource.task

import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.ICloudStepTask
import com.heytap.nearx.cloudconfig.api.IExecutor
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a step task once: in the calling thread (execute) or on the tasks' pool (enqueue).
 */
internal abstract class RealExecutor<In, Out>(private val task: ICloudStepTask<In, Out>) : IExecutor<In, Out> {

    private val executed = AtomicBoolean(false)

    @Volatile
    private var canceled = false

    @Throws(IOException::class)
    override fun execute(): Out {
        // The first call of execute or enqueue wins the flag, and any later call throws
        // IllegalStateException. Exceptions from process go straight to the caller.
        check(executed.compareAndSet(false, true)) { "Already Executed: ${task.configId()}" }
        return task.process()
    }

    override fun enqueue(callback: Callback<Out>) {
        check(executed.compareAndSet(false, true)) { "Already Executed: ${task.configId()}" }
        POOL.execute {
            // cancel only stops a queued run that has not started yet; a process already running
            // is not interrupted and still calls back.
            if (canceled) return@execute
            try {
                callback.onResult(task.process())
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }

    override fun isExecuted(): Boolean = executed.get()

    override fun cancel() {
        canceled = true
    }
}

private val POOL = Executors.newCachedThreadPool()
