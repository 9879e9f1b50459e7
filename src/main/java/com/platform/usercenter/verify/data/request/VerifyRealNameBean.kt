package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * Real-name verification by name and ID card (v5.9/real-name/verify). A refusal because the ID is
 * bound to other accounts names them in its error data.
 */
@Keep
class VerifyRealNameBean {

    @Keep
    class Request(
        private val captchaTicket: String?,
        private val userToken: String?,
        private val idNumber: String?,
        private val realName: String?,
        private val width: String?,
        private val height: String?
    ) : VerifyBaseRequestBase<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class AuthWithNameCardRes {
        private var mErrorData: AuthErrorData? = null
        val errorData: AuthErrorData? get() = mErrorData

        fun setErrorData(errorData: AuthErrorData?) {
            mErrorData = errorData
        }
    }

    @Keep
    class AuthErrorData {
        var currentBinding: List<AuthCurrentBinding>? = null
    }

    @Keep
    class AuthCurrentBinding {
        var accountName: String? = null
        var avatarUrl: String? = null
    }
}
