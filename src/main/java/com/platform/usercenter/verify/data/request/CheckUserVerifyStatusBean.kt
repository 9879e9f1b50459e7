/*
 * Builds the signed status request for a token and holds the server's answer, whose status decides
 * verification.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * The account's real-name status (api/real-name/query).
 */
@Keep
class CheckUserVerifyStatusBean {

    @Keep
    class Request(private val userToken: String?) : VerifyBaseRequestBase<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class UserVerifyStatusResponse {
        var status: String? = null
        var realName: String? = null
        var idNumber: String? = null
        var certificateStatus: String? = null

        /**
         * Exact, case-sensitive match; a null or any other status is false.
         */
        fun isVerified(): Boolean = "VERIFIED" == status
    }
}
