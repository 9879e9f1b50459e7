/*
 * Implements each real-name call by handing the matching RemoteVerifyDataSource call to the bound
 * helper, so every request goes through the same network-bound path and returns LiveData of a
 * Resource.
 */
package com.platform.usercenter.verify.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource
import javax.inject.Inject

/**
 * The real-name requests of [RemoteVerifyDataSource], each as one network-bound call.
 */
class VerifyRepository @Inject constructor(private val remote: RemoteVerifyDataSource) : IVerifyRepository {

    /**
     * The call is deferred: remote runs only when BaseNetworkBound invokes createCall, not when
     * bound itself runs. Each request gets a new handler and a new BaseNetworkBound, so no state
     * is shared between requests.
     */
    private fun <T> bound(call: () -> LiveData<CoreResponse<T>>): LiveData<Resource<T>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<T>() {
            override fun createCall(): LiveData<CoreResponse<T>> = call()
        }).asLiveData()

    override fun addRealNameInfo(ticketNo: String?, userToken: String?, idNumber: String?, realName: String?) =
        bound { remote.addRealNameInfo(ticketNo, userToken, idNumber, realName) }

    override fun authenticationConfigList() = bound { remote.authenticationConfigList() }

    override fun checkRealNameVerifyStatus(userToken: String?) =
        bound { remote.checkRealNameVerifyStatus(userToken) }

    override fun clearRealNameInfo(ticketNo: String?, userToken: String?) =
        bound { remote.clearRealNameInfo(ticketNo, userToken) }

    /**
     * The arguments are reordered, because this interface takes userToken first and the data
     * source takes captchaTicket first; passing them through unchanged would send the token as the
     * captcha ticket.
     */
    override fun verifyWithNameCard(
        userToken: String?, captchaTicket: String?, idNumber: String?, realName: String?,
        width: String?, height: String?
    ) = bound { remote.verifyWithNameCard(captchaTicket, userToken, idNumber, realName, width, height) }

    /**
     * Here the arguments pass through in the order received, since both signatures agree.
     */
    override fun deleteRealNameInfo(
        userToken: String?, realName: String?, idNumber: String?, captchaTicket: String?,
        width: String?, height: String?
    ) = bound { remote.deleteRealNameInfo(userToken, realName, idNumber, captchaTicket, width, height) }
}
