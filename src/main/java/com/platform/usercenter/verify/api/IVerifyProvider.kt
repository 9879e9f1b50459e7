package com.platform.usercenter.verify.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * The real-name service for other modules (route /verify/verify_provider): each answer's data is
 * the server's JSON.
 */
interface IVerifyProvider : IProvider {

    fun queryVerifyStatus(userToken: String?): LiveData<Resource<out Any?>>

    fun deleteRealNameInfo(userToken: String?, realName: String?, idNumber: String?, captchaTicket: String?):
            LiveData<Resource<out Any?>>

    fun verifyWithNameCard(captchaTicket: String?, userToken: String?, idNumber: String?, realName: String?):
            LiveData<Resource<out Any?>>

    /** Opens the real-name page for the account of the token. */
    fun reqAuth(
        context: Context, token: String?, authDesc: String?, authSubmit: String?, authOperate: String?,
        status: String?, name: String?, idCard: String?
    )
}
