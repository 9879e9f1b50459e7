/*
 * Implements JsApiCallback with success, error and invoke handlers that all ignore their
 * arguments, for callers needing a callback that discards every result.
 */
package com.heytap.webview.extension.fragment

import com.heytap.webview.extension.jsapi.JsApiCallback
import org.json.JSONObject

/**
 * 空的回调
 */
internal class EmptyJsCallback : JsApiCallback {
    override fun onSuccess(data: JSONObject) {
        // do nothing
    }

    override fun onError(code: Any, message: String) {
        // do nothing
    }

    override operator fun invoke(result: Any) {
        // do nothing
    }
}
