// Stand-in for the android-startup library (not served here): the base of the app's startups.
package com.rousetime.android_startup

import com.rousetime.android_startup.executor.StartupExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class AndroidStartup<T> : Startup<T>, StartupExecutor {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun createExecutor(): Executor = executor

    private companion object {
        val executor: Executor = Executors.newCachedThreadPool()
    }
}
