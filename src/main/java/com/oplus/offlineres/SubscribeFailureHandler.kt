/*
 * Failure callback for the offline package query: clears packages, records a failed query event
 * and logs the error.
 */
package com.oplus.offlineres

internal val SubscribeFailureHandler: (Throwable) -> Unit = {
    refreshPackages(emptyList())
    mResRecord?.record(buildEventParams("query", false, "error=${it.stackTraceToString()} "))
    log("subscribeOnce fail version=${getOfflineVersion()} error=${it.stackTraceToString()} ,thread=${Thread.currentThread()}")
}
