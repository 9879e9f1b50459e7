/*
 * Exposes the real-name verification calls to the UI as LiveData of Resource results. Each method
 * builds its request through the injected IVerifyRepository and passes it to
 * ProtocolHelper.runIfNotRunning under a fixed string key. The repository call is evaluated as an
 * argument, so it is created before the helper decides what to do with it. Besides the two
 * injected collaborators, the class keeps no state.
 */
package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.repository.IVerifyRepository

import javax.inject.Inject

class VerifyViewModel : ViewModel {
    private var mRepository: IVerifyRepository
    private var mProtocolHelper: ProtocolHelper

    @Inject
    constructor(mRepository: IVerifyRepository, mProtocolHelper: ProtocolHelper) {
        this.mRepository = mRepository
        this.mProtocolHelper = mProtocolHelper
    }

    /**
     * 实名校验
     *
     * @param ticketNo  授权令牌
     * @param idNumber  身份证
     * @param realName  真实姓名
     */
    fun addRealNameInfo(ticketNo: String?, userToken: String?,idNumber: String?, realName: String?):LiveData<com.platform.usercenter.basic.core.mvvm.Resource<AddRealNameInfoBean.AuthWithNameCardRes?>> {
        // The key is "newVerifyWithNameCard", which is distinct from the "verifyWithNameCard" key
        // below, so these two verification paths never share a key.
        return mProtocolHelper.runIfNotRunning(
            "newVerifyWithNameCard",
            mRepository.addRealNameInfo(ticketNo,userToken,idNumber,realName)
        )
    }

    /**
     * 实名认证设置获取
     */
    fun authenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result?>> {
        return  mProtocolHelper.runIfNotRunning("getAuthenticationConfigList",mRepository.authenticationConfigList())
    }

    /**
     * 实名状态查询
     */
    fun checkRealNameVerifyStatus(userToken:String?):LiveData<Resource<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>{
        // A null userToken is passed through unchanged; this method does no checking of its own.
        return mProtocolHelper.runIfNotRunning("checkRealNameVerifyStatus",mRepository.checkRealNameVerifyStatus(userToken))
    }

    /**清除实名信息
     * @param ticketNo
     * @param userToken
     */
    fun clearRealNameInfo( ticketNo: String?,userToken: String?): LiveData<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult?>> {
        // Keyed as "newDeleteRealNameInfo", separate from the "deleteRealNameInfo" key used by
        // deleteRealNameInfo, so the two delete paths are tracked independently.
        return mProtocolHelper.runIfNotRunning("newDeleteRealNameInfo",mRepository.clearRealNameInfo( ticketNo,userToken ))
    }

    /**
     * 实名校验
     *
     * @param captchaTicket  验证码票据
     * @param idNumber  身份证
     * @param realName  真实姓名
     * @param width  验证码宽度
     * @param height  验证码高度
     */
    fun verifyWithNameCard(
        userToken: String?,
        captchaTicket: String?,
        idNumber: String?,
        realName: String?,
        width: String?,
        height: String?
    ): LiveData<Resource<VerifyRealNameBean.AuthWithNameCardRes?>> {
        // Arguments are forwarded in the same order as the parameters: token, captcha ticket, ID
        // number, name, then width and height.
        return mProtocolHelper.runIfNotRunning(
            "verifyWithNameCard",
            mRepository.verifyWithNameCard(userToken, captchaTicket, idNumber, realName, width, height)
        )
    }

    /**
     * 删除实名信息
     *
     * @param realName  真实姓名
     * @param idNumber  身份证
     * @param captchaTicket  验证码票据
     * @param width  验证码宽度
     * @param height  验证码高度
     */
    fun deleteRealNameInfo(
        userToken: String?,
        realName: String?,
        idNumber: String?,
        captchaTicket: String?,
        width: String?,
        height: String?
    ): LiveData<Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>> {
        // Here realName comes before idNumber, the reverse of verifyWithNameCard, and the
        // repository receives them in this order. Callers that switch between the two methods must
        // not swap these arguments.
        return mProtocolHelper.runIfNotRunning(
            "deleteRealNameInfo",
            mRepository.deleteRealNameInfo(userToken, realName, idNumber, captchaTicket, width, height)
        )
    }
}
