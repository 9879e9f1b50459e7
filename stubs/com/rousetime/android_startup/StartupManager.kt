// Stand-in for the android-startup library (not served here): runs the added startups in order,
// those that ask for it on the calling thread and the others on their executors; await() waits for
// those that ask to be waited for. Each result goes to the tree's cache, manager/StartupCacheManager.
package com.rousetime.android_startup

import android.content.Context
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.model.StartupConfig
import com.rousetime.android_startup.model.ResultModel
import java.util.concurrent.CountDownLatch

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val config: StartupConfig?
) {
    private val latch = CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })

    fun start(): StartupManager {
        StartupCacheManager.instance.saveConfig(config)
        startups.forEach { startup ->
            if (startup.callCreateOnMainThread()) {
                create(startup)
            } else {
                startup.createExecutor().execute {
                    try {
                        create(startup)
                    } finally {
                        if (startup.waitOnMainThread()) latch.countDown()
                    }
                }
            }
        }
        return this
    }

    private fun create(startup: AndroidStartup<*>) {
        StartupCacheManager.instance.saveInitializedComponent(startup.javaClass, ResultModel(startup.create(context)))
    }

    fun await() {
        latch.await()
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()
        private var config: StartupConfig? = null

        fun setConfig(config: StartupConfig) = apply { this.config = config }

        fun addStartup(startup: AndroidStartup<*>) = apply { startups.add(startup) }

        fun build(context: Context) = StartupManager(context, startups.toList(), config)
    }
}
