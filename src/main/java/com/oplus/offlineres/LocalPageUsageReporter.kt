/*
 * Each invocation reports a use_local_page event carrying pageUrl, and nothing is sent when
 * resRecord is null.
 */
package com.oplus.offlineres

/**
 * 使用跳转到本地文件的页面，上报埋点。
 */
class LocalPageUsageReporter(private val pageUrl: String) : () -> Unit {
    override fun invoke() {
        val params = OfflineResManager.buildEventParams("use_local_page", true).apply {
            put("page_url", pageUrl)
        }
        OfflineResManager.resRecord?.report(params)
    }
}
