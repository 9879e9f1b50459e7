/*
 * Rejects every call by reporting error code 1 to the callback, ignoring host and arguments.
 */
package com.heytap.webview.extension.jsapi

internal class UnsupportedApi : JsApiHandler {

    override fun execute(
        fragment: JsApiHost?,
        apiArguments: JsApiArguments?,
        callback: JsApiCallback
    ) {
        callback.onError(1, "unsupported operation!")
    }

}
