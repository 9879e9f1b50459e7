/*
 * Exposes the biometric bind, status, login and unbind endpoints as LiveData of core responses,
 * built on one lazily created BiometricApi proxy. Each public method wraps its arguments in the
 * matching request object and returns an anonymous response wrapper whose createCall issues the
 * API call; asLiveData is what the caller observes. Login differs from the others: its raw
 * response carries redirect error data as well as user info, and parseCoreResponse folds that
 * error data into the returned UserInfo.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.api.BiometricApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.core.protocol.BaseUserInfoError
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricLogin
import com.platform.usercenter.data.request.BiometricUnBind
import javax.inject.Inject
import retrofit2.Retrofit

class RemoteBiometricBindDataSource @Inject constructor(
    private val retrofit: Retrofit
) {

    /**
     * Built on first use from the injected Retrofit and shared by every method here, so the API
     * interface is created at most once per instance.
     */
    private val mApi: BiometricApi by lazy {
        retrofit.create(BiometricApi::class.java)
    }

    /**
     * The content array goes unchanged into a single batch request, so the server answers all
     * entries in one call.
     */
    fun batchQueryBindStatus(content: Array<String>): LiveData<CoreResponse<BiometricBatchQueryBind.ResponseList>> = object : BaseApiResponse<BiometricBatchQueryBind.ResponseList>() {

        override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricBatchQueryBind.ResponseList>>> {
            return mApi.batchQueryBindStatus(
                BiometricBatchQueryBind.Request(content)
            )
        }
    }.asLiveData()

    /**
     * The four strings are passed by position, so callers must keep them in this order.
     */
    fun biometricBind(encryptLicense: String, encryptKey: String, iv: String, userToken: String): LiveData<CoreResponse<BiometricBind.Response>> = object : BaseApiResponse<BiometricBind.Response>() {

        override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricBind.Response>>> {
            return mApi.biometricBind(
                BiometricBind.Request(encryptLicense, encryptKey, iv, userToken)
            )
        }
    }.asLiveData()

    /**
     * Sends only the token; a fresh wrapper object is built on every call.
     */
    fun checkBindStatus(token: String): LiveData<CoreResponse<BiometricCheckBind.Response>> = object : BaseApiResponse<BiometricCheckBind.Response>() {

        override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricCheckBind.Response>>> {
            return mApi.checkBindStatus(
                BiometricCheckBind.Request(token)
            )
        }
    }.asLiveData()

    /**
     * Uses the error-data wrapper because the login response also carries
     * SecondRedirectUrlErrorData, which must be turned into a plain CoreResponse of UserInfo.
     */
    fun biometricLogin(processToken: String, ticketNo: String, captchaCode: String, ivStr: String, encryptLicense: String, encryptKey: String, userId: String): LiveData<CoreResponse<UserInfo>> = object : BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
        override fun parseCoreResponse(response: CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>?): CoreResponse<UserInfo>? {
            // Attach the redirect error data to the returned user info
            return object : BaseUserInfoError<SecondRedirectUrlErrorData>() {
                /**
                 * apply sets the field on the same UserInfo the server returned and hands that
                 * instance back, so callers read the error data from the user info itself.
                 */
                override fun errorData(result: UserInfo, error: SecondRedirectUrlErrorData): UserInfo {
                    return result.apply {
                        mSecondRedirectUrlErrorData = error
                    }
                }

            }.create(response)
        }

        // The seven values go to the request by position, in the same order as this method's
        // parameters.
        override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> {
            return mApi.biometricLogin(
                BiometricLogin.Request(
                    processToken, ticketNo, captchaCode, ivStr, encryptLicense, encryptKey,
                    userId
                )
            )
        }
    }.asLiveData()

    /**
     * Like the other calls, unbind returns the wrapper's LiveData.
     */
    fun biometricUnBind(userToken: String): LiveData<CoreResponse<BiometricUnBind.Response>> = object : BaseApiResponse<BiometricUnBind.Response>() {

        override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricUnBind.Response>>> {
            return mApi.biometricUnBind(
                BiometricUnBind.Request(userToken)
            )
        }
    }.asLiveData()
}
