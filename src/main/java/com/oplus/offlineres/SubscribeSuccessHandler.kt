/*
 * The entities are logged through contentToString on an array copy, which prints each element's
 * toString. The query success event is reported before refreshPackages runs, so it is sent even if
 * refreshing throws.
 */
package com.oplus.offlineres

/**
 * 订阅成功时：记录日志，上报 query 成功埋点，并调用 [OfflineResManager.refreshPackages] 更新包列表。
 */
object SubscribeSuccessHandler : (List<OfflinePackageEntity>) -> Unit {
    override fun invoke(data: List<OfflinePackageEntity>) {
        OfflineResManager.log("subscribe success version=${OfflineResManager.getOfflineVersion()} data=${data.toTypedArray().contentToString()} ," +
            "thread=${Thread.currentThread()}")
        OfflineResManager.resRecord?.report(OfflineResManager.buildEventParams("query", true))
        OfflineResManager.refreshPackages(data)
    }
}
