package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.api.RegisterApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.data.FreePwdResponse
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import com.platform.usercenter.tools.ApkInfoHelper

/**
 * The sign-up against the account server; the account it signs in is kept in the account store: as
 * the current one, and its token for the app that asked.
 */
class RegisterRepository(private val api: RegisterApi, private val storage: IStorageRepository) {

    fun registerAndLoginForBirthday(request: NormalBirthdayRegisterAndLogin.Request, pkg: String): LiveData<Resource<FreePwdResponse>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<FreePwdResponse>() {
            override fun createCall() = object : BaseApiResponse<FreePwdResponse>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponse<FreePwdResponse>>> =
                    api.registerAndLoginForBirthday(request)
            }.asLiveData()

            override fun shouldSaveResult() = true

            override fun saveCallResult(item: FreePwdResponse) {
                val user = item.loginResp ?: return
                val time = System.currentTimeMillis().toString()
                storage.insert(
                    AccountInfo(
                        user.ssoid, user.primaryToken.orEmpty(), user.refreshTicket, user.userName.orEmpty(),
                        user.country, false, false, 0L, user.avatar, null, user.accountName.orEmpty(), "1", "1", time, null
                    )
                )
                val digest = ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext)
                storage.insertAllSecondary(
                    listOf(SecondaryTokenInfo(user.ssoid, pkg, digest, user.secondaryToken.orEmpty(), time, null))
                )
            }
        }).asLiveData()
}
