/*
 * Holds the unbind request, signed on construction from the user token, and the answer's result
 * flag.
 */
package com.platform.usercenter.data.request

import com.platform.usercenter.basic.annotation.Keep

/** Drops the account's biometric login (api/v8.16/biometrics/unbind). */
@Keep
class BiometricUnBind {

    @Keep
    class Request(private val userToken: String?) : BaseRequestBean<Request>() {
        init {
            // Signs once userToken is assigned.
            sign(this)
        }
    }

    @Keep
    class Response {
        var unbindResult = false

        /**
         * Prints only the result flag, for logging.
         */
        override fun toString() = "unbindResult=$unbindResult"
    }
}
