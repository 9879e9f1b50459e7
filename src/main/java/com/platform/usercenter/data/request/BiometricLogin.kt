/*
 * Holds the login request, which carries the process token, ticket, captcha, encrypted license,
 * key, iv and user id, and is signed as soon as it is built.
 */
package com.platform.usercenter.data.request

import com.platform.usercenter.basic.annotation.Keep

/** Signs in with the bound biometric login (api/v8.16/biometrics/login). */
@Keep
class BiometricLogin {

    @Keep
    class Request(
        private val processToken: String,
        private val ticketNo: String,
        private val captchaCode: String,
        private val iv: String,
        private val encryptLicense: String,
        private val encryptKey: String,
        private val userId: String
    ) : BaseRequestBean<Request>() {
        init {
            // Runs after all seven properties are set, so the signature covers the complete
            // request.
            sign(this)
        }
    }
}
