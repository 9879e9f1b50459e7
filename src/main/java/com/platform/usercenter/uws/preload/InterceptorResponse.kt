package com.platform.usercenter.uws.preload

/** Why a preloaded answer is missing: code and message. */
object InterceptorResponse {
    @JvmStatic
    val FAIL_5000 = Pair(5000, "url is empty")

    @JvmStatic
    val FAIL_5001 = Pair(5001, "no preload manager")

    @JvmStatic
    val FAIL_5002 = Pair(5002, "not preloaded")

    @JvmStatic
    val FAIL_5003 = Pair(5003, "preload failed: ")
}
