package com.platform.usercenter.process

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The statistics' trace id of each open page, from its creation to its end. */
class ProcessManager private constructor() {
    private val traceIds = ConcurrentHashMap<String, String>()

    fun generateUserTraceId(page: String) {
        traceIds[page] = UUID.randomUUID().toString()
    }

    fun provideClearUserTraceIdAndBusinessData(page: String) {
        traceIds.remove(page)
    }

    companion object {
        private val INSTANCE = ProcessManager()

        @JvmStatic
        fun get() = INSTANCE
    }
}
