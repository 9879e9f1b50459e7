package com.platform.usercenter.sdk.verifysystembasic.data

import com.platform.usercenter.basic.annotation.Keep

/**
 * A verification's outcome inside the verify system, as its pages set it as their result
 * (`key_verifyResult`): the result code, a message, and the ticket with whether the flow was
 * cancelled.
 */
@Keep
class InnerVerifyResultData(val code: String?, val msg: String?, val data: Data?) {

    @Keep
    class Data(val ticket: String?, val isCancel: Boolean)
}
