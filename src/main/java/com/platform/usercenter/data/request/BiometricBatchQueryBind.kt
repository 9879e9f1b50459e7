/*
 * Holds the signed request for several accounts at once, and the answer with one Response per
 * account, each carrying its bind status.
 */
package com.platform.usercenter.data.request

import com.platform.usercenter.basic.annotation.Keep

/** The biometric-login state of several accounts (api/v8.16/biometrics/batch/check/binding-status). */
@Keep
class BiometricBatchQueryBind {

    @Keep
    class Request(private val content: Array<String>) : BaseRequestBean<Request>() {
        init {
            // The init block runs after content is assigned, so sign sees the finished request.
            sign(this)
        }
    }

    @Keep
    class ResponseList {
        /**
         * Starts as an empty list rather than null.
         */
        var bindInfo: List<Response> = emptyList()
    }

    @Keep
    class Response {
        var userId: String? = null
        var userName: String? = null
        var accountName: String? = null
        var avatarUrl: String? = null
        var account: String? = null
        var countryCode: String? = null
        /**
         * Stays false unless the answer marks the account as bound.
         */
        var bindStatus = false
    }
}
