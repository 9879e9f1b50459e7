/*
 * Handles the "network_state" JS call by sending the callback a JSON object whose single
 * "network_state" key holds the current connection type. getNetworkType reads the active network
 * from ConnectivityManager, reached through the host activity's application context.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApiHandler
import com.heytap.webview.extension.jsapi.JsApiHost
import org.json.JSONObject

/**
 * network state feature.
 *
 */
@JsApi(method = "network_state")
class NetworkStateApi : JsApiHandler {

    private fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is "NO".
        val activeNetworkInfo = cm.activeNetworkInfo ?: return "NO"
        val type = activeNetworkInfo.typeName.uppercase()
        // For a mobile connection, non-empty extra info replaces the type name: extra info
        // "internet" gives "INTERNET". For any other connection, or when extra info is empty, the
        // upper-cased type name such as "WIFI" is returned.
        if ("MOBILE".equals(type, ignoreCase = true)) {
            val extraInfo = activeNetworkInfo.extraInfo
            if (!TextUtils.isEmpty(extraInfo)) {
                return extraInfo!!.uppercase()
            }
        }
        return type
    }

    override fun execute(
        fragment: JsApiHost,
        apiArguments: JsApiArguments,
        callback: JsApiCallback
    ) {
        val context = fragment.activity.applicationContext
        val networkType = getNetworkType(context)
        val result = JSONObject().put("network_state", networkType)
        callback.onSuccess(result)
    }

}
