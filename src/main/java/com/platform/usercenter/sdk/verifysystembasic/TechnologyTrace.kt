package com.platform.usercenter.sdk.verifysystembasic

/** The verify system's technical events. */
object TechnologyTrace {
    /** The graph was asked for before VerifySystemAppInject.init ran: where, on which thread. */
    @JvmStatic
    fun checkHasInit(stack: String, threadName: String, className: String): Map<String, String> =
        mapOf("type" to "check_has_init", "stack" to stack, "thread" to threadName, "className" to className)
}
