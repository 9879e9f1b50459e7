package com.oplus.games.explore.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Answers the page requests that the JS bridge's hosts name: local files and media (see
 * JsBridgeManager.resolveRequest).
 */
class BridgeInterceptor private constructor() {

    fun intercept(request: WebResourceRequest): WebResourceResponse? = JsBridgeManager.resolveRequest(request)

    companion object {
        @JvmField
        val instance = BridgeInterceptor()
    }
}
