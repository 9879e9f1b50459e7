package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * Real-name verification with a ticket of the verify system (api/v8.15/real-name/verify).
 */
@Keep
class AddRealNameInfoBean {

    companion object {
        /** Name and ID card don't match. */
        const val AUTH_2010003 = 2010003

        /** Too many tries today. */
        const val AUTH_1112603 = 1112603
    }

    @Keep
    class Request(
        private val ticketNo: String?,
        private val userToken: String?,
        private val idNumber: String?,
        private val realName: String?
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
        var currentBinding: List<VerifyRealNameBean.AuthCurrentBinding>? = null
    }
}
