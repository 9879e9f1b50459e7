/*
 * Declares one factory method that implementers use to supply an Executor instance.
 */
package com.rousetime.android_startup.executor

import java.util.concurrent.Executor

interface StartupExecutor {
    /**
     * return [Executor] instance
     */
    fun createExecutor(): Executor
}
