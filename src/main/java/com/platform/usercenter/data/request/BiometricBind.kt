/*
 * Holds the bind request, which carries the encrypted license, key and iv and is signed on
 * construction, and the answer's flag, read through getBindResult.
 */
package com.platform.usercenter.data.request

import com.platform.usercenter.basic.annotation.Keep

/** Binds the account's biometric login (api/v8.16/biometrics/bind). */
@Keep
class BiometricBind {

    @Keep
    class Request(
        private val encryptLicense: String,
        private val encryptKey: String,
        private val iv: String,
        private val userToken: String?
    ) : BaseRequestBean<Request>() {
        init {
            // Runs after all four properties are assigned, so sign sees every value, including a
            // null userToken.
            sign(this)
        }
    }

    @Keep
    class Response {
        private var bindResult = false

        fun getBindResult(): Boolean = bindResult
    }
}
