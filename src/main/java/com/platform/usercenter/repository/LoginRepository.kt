/*
 * Runs the half-screen code login. sendVerifyCode asks the server for a code, and its answer is
 * not stored. verifyCodeLogin sends the process token, code and package. On success it writes the
 * account row and a token row tied to that package and its signature digest. Both go through
 * BaseNetworkBound with the no-token protocol, so no token is attached to either request.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.data.FreezeErrorData
import com.platform.usercenter.data.HalfLoginBean
import com.platform.usercenter.tools.ApkInfoHelper

/**
 * The half-screen login against the account server; a login that succeeds is kept in the account
 * store: the account as the current one, and its token for the app that asked.
 */
class LoginRepository(private val api: LoginApi, private val storage: IStorageRepository) {

    /**
     * Nothing is saved for this call, since the base protocol's default saving is not overridden
     * here.
     */
    fun sendVerifyCode(mobile: String, callingCode: String): LiveData<Resource<HalfLoginBean.SendCodeResult>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<HalfLoginBean.SendCodeResult>() {
            override fun createCall() = object : BaseApiResponse<HalfLoginBean.SendCodeResult>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponse<HalfLoginBean.SendCodeResult>>> =
                    api.sendVerifyCode(HalfLoginBean.SendCodeRequest(mobile, callingCode))
            }.asLiveData()
        }).asLiveData()

    /**
     * pkg is both sent in the request and used as the key of the token row written on success.
     */
    fun verifyCodeLogin(processToken: String?, code: String, pkg: String): LiveData<Resource<HalfLoginBean.LoginResult>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<HalfLoginBean.LoginResult>() {
            override fun createCall() = object : BaseApiResponseAndErrorData<HalfLoginBean.LoginResult, FreezeErrorData>() {
                override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<HalfLoginBean.LoginResult, FreezeErrorData>>> =
                    api.verifyCodeLogin(HalfLoginBean.LoginRequest(processToken, code, pkg))

                // A refusal of a frozen account carries its text and unfreeze page in the result.
                override fun parseCoreResponse(response: CoreResponseAndError<HalfLoginBean.LoginResult, FreezeErrorData>): CoreResponse<HalfLoginBean.LoginResult>? {
                    // On success the data passes through unchanged.
                    if (response.isSuccess) return CoreResponse.success(response.data)
                    // A failed response with no error object produces no CoreResponse at all.
                    val error = response.error ?: return null
                    // Only when the server sent error data is a LoginResult built, holding nothing
                    // but that data. Otherwise the error carries a null payload.
                    val frozen = error.errorData?.let { HalfLoginBean.LoginResult().apply { freezeErrorData = it } }
                    return CoreResponse.error(error.code, error.message, frozen)
                }
            }.asLiveData()

            // Turning saving on is what makes saveCallResult run for a successful login.
            override fun shouldSaveResult() = true

            override fun saveCallResult(item: HalfLoginBean.LoginResult) {
                // One timestamp string is shared by the account row and the token row, so both
                // record the same moment.
                val time = System.currentTimeMillis().toString()
                storage.insert(
                    AccountInfo(
                        item.ssoid, item.primaryToken.orEmpty(), item.refreshTicket, item.userName.orEmpty(),
                        item.country, false, false, 0L, item.avatar, item.deviceId,
                        item.accountName.orEmpty(), "1", "1", time, null
                    )
                )
                // The digest is of the requesting package passed in, not of this app, so the token
                // is bound to the app that asked.
                val digest = ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext)
                storage.insertAllSecondary(
                    listOf(SecondaryTokenInfo(item.ssoid, pkg, digest, item.secondaryToken.orEmpty(), time, null))
                )
            }
        }).asLiveData()
}
