package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * Removal of the account's real-name information by name and ID card (real-name/delete).
 */
@Keep
class DeleteVerifyRealNameBean {

    companion object {
        /** The information belongs to a developer account and can't be removed. */
        const val AUTH_1112613 = 1112613
    }

    @Keep
    class Request(
        private val userToken: String?,
        private val realName: String?,
        private val idNumber: String?,
        private val captchaTicket: String?,
        private val width: String?,
        private val height: String?
    ) : VerifyBaseRequestBase<Request>() {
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
