/*
 * Declares the six real-name calls a screen can make, each answering with LiveData of a Resource
 * whose data may be null. Verification and removal each come in two forms: with a verify-system
 * ticket (addRealNameInfo, clearRealNameInfo), or with name, ID card, a captcha ticket and screen
 * width and height (verifyWithNameCard, deleteRealNameInfo).
 */
package com.platform.usercenter.verify.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean

/**
 * The real-name requests as a screen watches them: loading, then the answer or the server's error.
 */
interface IVerifyRepository {

    fun addRealNameInfo(ticketNo: String?, userToken: String?, idNumber: String?, realName: String?):
            LiveData<Resource<AddRealNameInfoBean.AuthWithNameCardRes?>>

    /**
     * Takes no token: the settings are per business, not per account.
     */
    fun authenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result?>>

    fun checkRealNameVerifyStatus(userToken: String?):
            LiveData<Resource<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>

    fun clearRealNameInfo(ticketNo: String?, userToken: String?):
            LiveData<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult?>>

    /**
     * The token comes before the captcha ticket here, unlike in IVerifyProvider; callers must
     * follow this signature's order.
     */
    fun verifyWithNameCard(
        userToken: String?, captchaTicket: String?, idNumber: String?, realName: String?,
        width: String?, height: String?
    ): LiveData<Resource<VerifyRealNameBean.AuthWithNameCardRes?>>

    fun deleteRealNameInfo(
        userToken: String?, realName: String?, idNumber: String?, captchaTicket: String?,
        width: String?, height: String?
    ): LiveData<Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>>
}
