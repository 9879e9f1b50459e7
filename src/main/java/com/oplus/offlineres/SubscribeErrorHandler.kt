/*
 * The stack trace is built twice, once for the failed query event and once for the log line, and
 * the log line also records the offline version and the current thread.
 */
package com.oplus.offlineres

/**
 * 订阅失败时：以空列表刷新包列表，上报 query 失败埋点并记录日志。
 */
object SubscribeErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        OfflineResManager.refreshPackages(emptyList())
        OfflineResManager.resRecord?.report(
            OfflineResManager.buildEventParams("query", false, "error=${e.stackTraceToString()} ")
        )
        OfflineResManager.log("subscribe fail version=${OfflineResManager.getOfflineVersion()} error=${e.stackTraceToString()} ,thread=${Thread.currentThread()}")
    }
}
