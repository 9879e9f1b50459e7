/*
 * Wraps JsApiCallback replies so that every failure carries a code and a non-null message.
 * CODE_FAIL (5999) is used when no code is given, "fail" when the message is null, and a null
 * callback turns each call into a no-op.
 */
package com.platform.usercenter.uws.core

import com.heytap.webview.extension.jsapi.JsApiCallback
import org.json.JSONObject

/**
 * Answers a page's call: success with its data, or a failure with its code.
 */
object UwsExecutorResponse {
    const val CODE_FAIL = 5999

    @JvmStatic
    fun invokeSuccess(callback: JsApiCallback?, data: JSONObject) {
        // With a null callback nothing is sent, and no error is raised.
        callback?.onSuccess(data)
    }

    @JvmStatic
    fun invokeFail(callback: JsApiCallback?) {
        callback?.onError(CODE_FAIL, "fail")
    }

    @JvmStatic
    fun invokeFail(callback: JsApiCallback?, message: String?) {
        invokeFail(callback, CODE_FAIL, message)
    }

    /**
     * The one path that every failure takes; the other two overloads feed into it or use the same
     * defaults.
     */
    @JvmStatic
    fun invokeFail(callback: JsApiCallback?, code: Int, message: String?) {
        callback?.onError(code, message ?: "fail")
    }
}
