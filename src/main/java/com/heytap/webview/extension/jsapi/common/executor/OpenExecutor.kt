/*
 * Checks an open call's arguments, turns them into a URI, a style and an extras bundle, and hands
 * them to the block set by onOpen before answering success. The caller sets the block and then
 * calls execute; without a block the call still answers success.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApiHost

/**
 * The "open" call: {"url": page, "style": container style, "ext": {extras}}. A missing url
 * answers error 2; otherwise the open block runs and success is answered.
 */
class OpenExecutor(
    private val host: JsApiHost,
    private val arguments: JsApiArguments,
    private val callback: JsApiCallback
) {
    private var onOpen: ((Uri, String, Bundle) -> Unit)? = null

    fun onOpen(block: (uri: Uri, style: String, bundle: Bundle) -> Unit): OpenExecutor {
        onOpen = block
        return this
    }

    fun execute() {
        val url = arguments.getString("url")
        // The call is also rejected with the same error 2 when the host has no activity.
        if (TextUtils.isEmpty(url) || host.activity == null) {
            callback.onError(2, "illegal argument!")
            return
        }
        val bundle = Bundle()
        // Every ext value is stored as a string, so {"n": 5} becomes "5"; an ext that is not an
        // object is ignored.
        arguments.jsonObject.optJSONObject("ext")?.let { ext ->
            ext.keys().forEach { key -> bundle.putString(key, ext.optString(key)) }
        }
        // A missing or null style becomes "default".
        onOpen?.invoke(Uri.parse(url), arguments.getString("style") ?: "default", bundle)
        callback.onSuccess()
    }
}
