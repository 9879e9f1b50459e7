package com.heytap.nearx.cloudconfig.observable

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Where an Observable delivers its results: a background thread pool or the main thread.
 */
class Scheduler private constructor(private val executor: Executor) {

    fun execute(block: () -> Unit) = executor.execute(block)

    companion object {
        private val IO by lazy { Scheduler(Executors.newCachedThreadPool()) }

        private val MAIN by lazy {
            val handler = Handler(Looper.getMainLooper())
            Scheduler(Executor { handler.post(it) })
        }

        fun io(): Scheduler = IO

        fun main(): Scheduler = MAIN
    }
}
