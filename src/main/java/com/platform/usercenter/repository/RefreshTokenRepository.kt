/*
 * Wraps three calls to the account server, each through BaseNetworkBound with the no-token
 * protocol. refreshSecondaryToken sends the stored refresh ticket, primary token and ssoid with a
 * one-entry map from package to its current token. It saves only the token the server returns for
 * that package. queryUserinfoToken stores nothing. validateLoginPassword stores the returned
 * account and its token for the given package. Both saving paths end in saveSecondaryToken, which
 * binds the token to the package's signature digest.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.api.RefreshTokenApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.data.QueryUserinfoTokenBean
import com.platform.usercenter.data.RefreshSecondaryTokenBean
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.ValidateLoginPasswordBean
import com.platform.usercenter.tools.ApkInfoHelper
import java.util.TreeMap

/**
 * The token refresh against the account server: a renewed token for the app is kept in the account
 * store, and so is the account signed in again by password, as the current one.
 */
class RefreshTokenRepository(private val api: RefreshTokenApi, private val storage: IStorageRepository) {

    /**
     * A null current token is sent as an empty string under the package key.
     */
    fun refreshSecondaryToken(pkg: String, account: AccountInfo, secondaryToken: String?): LiveData<Resource<RefreshSecondaryTokenBean.Response>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<RefreshSecondaryTokenBean.Response>() {
            override fun createCall() = object : BaseApiResponse<RefreshSecondaryTokenBean.Response>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponse<RefreshSecondaryTokenBean.Response>>> =
                    api.refreshSecondaryToken(RefreshSecondaryTokenBean.Request(account.refreshTicket, account.primaryToken,
                        TreeMap(mapOf(pkg to secondaryToken.orEmpty())), account.ssoid))
            }.asLiveData()

            override fun shouldSaveResult() = true

            override fun saveCallResult(item: RefreshSecondaryTokenBean.Response) {
                // If the response has no map, or the map has no entry for this package, nothing is
                // written and the stored token stays as it was.
                val token = item.secondaryTokenMap?.get(pkg) ?: return
                saveSecondaryToken(account.ssoid, pkg, token)
            }
        }).asLiveData()

    /**
     * Only the account's ssoid and primary token are sent, and the answer is passed back without
     * being stored.
     */
    fun queryUserinfoToken(account: AccountInfo): LiveData<Resource<QueryUserinfoTokenBean.Response>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<QueryUserinfoTokenBean.Response>() {
            override fun createCall() = object : BaseApiResponse<QueryUserinfoTokenBean.Response>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponse<QueryUserinfoTokenBean.Response>>> =
                    api.queryUserinfoToken(QueryUserinfoTokenBean.Request(account.ssoid, account.primaryToken))
            }.asLiveData()
        }).asLiveData()

    /**
     * pkg is not part of the request; it is used only to key the token row saved on success.
     */
    fun validateLoginPassword(processToken: String?, password: String, accountType: String?, captcha: String?,
                              ticket: String?, pkg: String): LiveData<Resource<UserInfo>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<UserInfo>() {
            override fun createCall() = object : BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> =
                    api.validateLoginPassword(ValidateLoginPasswordBean.Request(processToken, password, accountType, captcha, ticket))

                // A refusal that asks for a captcha or a verification carries its page in the result.
                override fun parseCoreResponse(response: CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>): CoreResponse<UserInfo>? {
                    if (response.isSuccess) return CoreResponse.success(response.data)
                    val error = response.error ?: return null
                    // A refusal with error data is returned as an error whose payload is a
                    // UserInfo holding only that data. Without error data, the payload is null.
                    val redirect = error.errorData?.let { UserInfo().apply { mSecondRedirectUrlErrorData = it } }
                    return CoreResponse.error(error.code, error.message, redirect)
                }
            }.asLiveData()

            override fun shouldSaveResult() = true

            override fun saveCallResult(item: UserInfo) {
                // Unlike the code login, this row stores null for country and avatar, because
                // those fields are not read from the response here.
                val time = System.currentTimeMillis().toString()
                storage.insert(
                    AccountInfo(
                        item.ssoid, item.primaryToken.orEmpty(), item.refreshTicket, item.userName.orEmpty(),
                        null, false, false, 0L, null, null, item.accountName.orEmpty(), "1", "1", time, null
                    )
                )
                // A missing token in the response is saved as an empty string, not skipped.
                saveSecondaryToken(item.ssoid, pkg, item.secondaryToken.orEmpty())
            }
        }).asLiveData()

    /**
     * Writes a list of exactly one row for the given account and package, stamped with the current
     * time and the package's signature digest.
     */
    private fun saveSecondaryToken(ssoid: String, pkg: String, token: String) {
        val digest = ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext)
        storage.insertAllSecondary(listOf(SecondaryTokenInfo(ssoid, pkg, digest, token, System.currentTimeMillis().toString(), null)))
    }
}
