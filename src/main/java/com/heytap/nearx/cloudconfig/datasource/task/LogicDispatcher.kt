package com.heytap.nearx.cloudconfig.datasource.task

import java.util.concurrent.ConcurrentHashMap

/**
 * The configs being downloaded now (id to version), so that one is not fetched twice at once.
 */
class LogicDispatcher private constructor() {

    private val running = ConcurrentHashMap<String, Int>()

    fun containsKey(configId: String): Boolean = running.containsKey(configId)

    /** False when the config is already being fetched. */
    fun start(configId: String, version: Int): Boolean = running.putIfAbsent(configId, version) == null

    fun finish(configId: String) {
        running.remove(configId)
    }

    companion object {
        private val INSTANCE = LogicDispatcher()

        fun instance(): LogicDispatcher = INSTANCE
    }
}
