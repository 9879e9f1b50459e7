/*
 * Handles the "call" JS call by reading the "number" argument and opening the system dialer with
 * that number filled in, without placing the call itself. A missing or empty number is reported as
 * error code 2. Otherwise success is reported right after the dialer activity is started.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApiHandler
import com.heytap.webview.extension.jsapi.JsApiHost

/**
 * dial tel feature.
 *
 */
@JsApi(method = "call")
class DialApi : JsApiHandler {

    private fun dialNumber(fragment: JsApiHost, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // The dialer is launched in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity.startActivity(intent)
    }

    override fun execute(
        fragment: JsApiHost,
        apiArguments: JsApiArguments,
        callback: JsApiCallback
    ) {
        val number = apiArguments["number"]
        // TextUtils.isEmpty is true for both null and "", so the !! below cannot throw.
        if (TextUtils.isEmpty(number)) {
            callback.onError(2, "illegal argument!")
            return
        } else {
            dialNumber(fragment, number!!)
            callback.onSuccess()
        }
    }

}
