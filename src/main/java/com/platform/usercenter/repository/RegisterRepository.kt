/*
 * Offers five sign-up endpoints, all run by signUp. Each caller passes the API call and a function
 * that finds the signed-in UserInfo in that endpoint's response. For the birthday flow that is its
 * loginResp field; for the others it is the response itself. On success, signUp writes the account
 * row and a token row for the requesting package.
 */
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
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import com.platform.usercenter.data.request.RegisterSaveAndCreateUserBean
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean
import com.platform.usercenter.tools.ApkInfoHelper

/**
 * The sign-up against the account server; the account it signs in is kept in the account store: as
 * the current one, and its token for the app that asked.
 */
class RegisterRepository(private val api: RegisterApi, private val storage: IStorageRepository) {

    /**
     * The response wraps the account in loginResp; if that is null, the sign-up succeeds without
     * anything being stored.
     */
    fun registerAndLoginForBirthday(request: NormalBirthdayRegisterAndLogin.Request, pkg: String): LiveData<Resource<FreePwdResponse>> =
        signUp(pkg, { it.loginResp }) { api.registerAndLoginForBirthday(request) }

    /**
     * Here the response type is UserInfo itself, so the identity function hands it straight to
     * saving; the type is inferred from the API call.
     */
    fun registerSetPasswordAndLogin(request: RegisterSetPasswordAndLoginOldBean.Request, pkg: String) =
        signUp(pkg, { it }) { api.registerSetPasswordAndLogin(request) }

    fun registerSaveAndCreateUser(request: RegisterSaveAndCreateUserBean.Request, pkg: String) =
        signUp(pkg, { it }) { api.registerSaveAndCreateUser(request) }

    fun oneKeyRegisterSaveAndCreateUser(request: RegisterSaveAndCreateUserBean.Request, pkg: String) =
        signUp(pkg, { it }) { api.oneKeyRegisterSaveAndCreateUser(request) }

    fun registerAndLogin(request: RegisterSetPasswordAndLoginOldBean.Request, pkg: String) =
        signUp(pkg, { it }) { api.registerAndLogin(request) }

    /**
     * call is invoked only when the network request is created; user is applied only to a
     * successful response item.
     */
    private fun <T> signUp(pkg: String, user: (T) -> UserInfo?, call: () -> LiveData<ApiResponse<CoreResponse<T>>>): LiveData<Resource<T>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<T>() {
            override fun createCall() = object : BaseApiResponse<T>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponse<T>>> = call()
            }.asLiveData()

            override fun shouldSaveResult() = true

            override fun saveCallResult(item: T) {
                // When no account can be taken from the response, neither the account row nor the
                // token row is written.
                val account = user(item) ?: return
                // One timestamp string is shared by both rows written below.
                val time = System.currentTimeMillis().toString()
                storage.insert(
                    AccountInfo(
                        account.ssoid, account.primaryToken.orEmpty(), account.refreshTicket, account.userName.orEmpty(),
                        account.country, false, false, 0L, account.avatar, null, account.accountName.orEmpty(), "1", "1", time, null
                    )
                )
                // The digest is of the requesting package, so the saved token is tied to that
                // app's signature.
                val digest = ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext)
                storage.insertAllSecondary(
                    listOf(SecondaryTokenInfo(account.ssoid, pkg, digest, account.secondaryToken.orEmpty(), time, null))
                )
            }
        }).asLiveData()
}
