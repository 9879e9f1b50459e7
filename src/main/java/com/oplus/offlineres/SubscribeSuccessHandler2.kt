/*
 * Success callback for the offline package query: logs the received entities, records a successful
 * query event, then refreshes packages.
 */
package com.oplus.offlineres

internal val SubscribeSuccessHandler: (List<OfflinePackageEntity>) -> Unit = {
    val version = getOfflineVersion()
    log("subscribeOnce success version=$version data=${it.toTypedArray().contentToString()} ,thread=${Thread.currentThread()}")
    mResRecord?.record(buildEventParams("query", true))
    refreshPackages(it)
}
