/*
 * Handles the "close" JS call by finishing the host's activity and then reporting success to the
 * callback, with no result payload.
 */
package com.heytap.webview.extension.jsapi.common.executor

import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApiHandler
import com.heytap.webview.extension.jsapi.JsApiHost

/**
 * close webview feature.
 *
 */
@JsApi(method = "close")
class CloseApi : JsApiHandler {

    override fun execute(
        fragment: JsApiHost,
        apiArguments: JsApiArguments,
        callback: JsApiCallback
    ) {
        val activity = fragment.activity
        // When the host has no activity nothing is finished, but success is still reported below.
        activity?.finish()
        callback.onSuccess()
    }

}
