package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * Removal of the account's real-name information with a ticket of the verify system
 * (api/v8.15/real-name/delete).
 */
@Keep
class ClearRealNameInfoBean {

    companion object {
        /** Name and ID card don't match the verified ones. */
        const val AUTH_1112608 = 1112608

        /** Too many tries today. */
        const val AUTH_1112609 = 1112609

        /** No mobile number is bound to the account. */
        const val AUTH_1112610 = 1112610
    }

    @Keep
    class Request(private val ticketNo: String?, private val userToken: String?) :
        VerifyBaseRequestBase<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class AuthRealNameDeleteResult {
        var errorData: CaptchaErrorData? = null
    }

    @Keep
    class CaptchaErrorData {
        var captchaHtml: String? = null
    }
}
