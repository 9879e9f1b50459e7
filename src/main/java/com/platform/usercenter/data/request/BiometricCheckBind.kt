package com.platform.usercenter.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * Whether the account has bound its biometric login, and the account's secret that a bind
 * encrypts (api/v8.16/biometrics/check/binding-status).
 */
@Keep
class BiometricCheckBind {

    @Keep
    class Request(private val userToken: String?) : BaseRequestBean<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class Response {
        private var bindStatus = false
        private var encryptStr: String = ""

        fun getBindStatus(): Boolean = bindStatus

        fun getEncryptStr(): String = encryptStr
    }
}
