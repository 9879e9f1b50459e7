/*
 * Provides the account settings' data. The profile is served from user_profileinfo and fetched
 * with the account token when forced or missing, then saved back. The other calls go through
 * withToken, which takes the secondary token from the account provider and builds a request from
 * it. The verification config list is the one request sent without a token. call adapts each API
 * LiveData into the CoreResponse stream the protocols expect.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.api.UserInfoApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.OnlineBean
import com.platform.usercenter.data.ServiceListResultBean
import com.platform.usercenter.data.UserExtraInfoResultBean
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean

/**
 * The account settings' data: the profile, kept in the account database (user_profileinfo) and
 * fetched from the server when asked or missing, and the server's lists, each with the account's
 * token.
 */
class UserInfoRepository(
    private val provider: IAccountProvider,
    private val api: UserInfoApi,
    private val profileDao: UserProfileDao
) {

    /**
     * Reads only the database; no request is made, and the value is null-backed until a profile
     * has been saved.
     */
    fun queryLocal(): LiveData<UserProfileInfo> = profileDao.query()

    fun queryUserInfo(forceRefresh: Boolean): LiveData<Resource<UserProfileInfo>> =
        BaseNetworkBound(object : BaseProtocolTokenHandleBound<UserProfileInfo, UserProfileInfo>() {
            override fun getSecondaryToken(): LiveData<String> = provider.getSecondaryToken()

            override fun loadFromDb(): LiveData<UserProfileInfo> = profileDao.query()

            // With forceRefresh false and a saved profile, no request is made. With no saved row,
            // or forceRefresh true, the profile is fetched.
            override fun shouldFetch(data: UserProfileInfo?): Boolean = forceRefresh || data == null

            // The token passed in is the one supplied through getSecondaryToken; it may be null.
            override fun createCall(token: String?): LiveData<CoreResponse<UserProfileInfo>> =
                call { api.queryUserProfile(UserInfoApi.TokenRequest(token)) }

            // A fetched profile replaces or adds the single row that loadFromDb and queryLocal
            // read.
            override fun saveCallResult(data: UserProfileInfo) {
                profileDao.insertOrUpdate(data)
            }
        }).asLiveData()

    fun queryUserExtraInfo(): LiveData<Resource<UserExtraInfoResultBean>> =
        withToken { api.queryUserExtraInfo(UserInfoApi.TokenRequest(it)) }

    fun queryServiceList(scene: String): LiveData<Resource<ServiceListResultBean>> =
        withToken { api.queryServiceList(UserInfoApi.ServiceListRequest(it, scene)) }

    fun queryOnlineDevices(): LiveData<Resource<OnlineBean>> =
        withToken { api.queryOnlineDevices(UserInfoApi.TokenRequest(it)) }

    fun queryFamilyInvite(): LiveData<Resource<Any>> =
        withToken { api.queryFamilyInvite(UserInfoApi.TokenRequest(it)) }

    /**
     * Only this request turns a null token into an empty string; the other withToken requests pass
     * the token as it is.
     */
    fun querySecurityCenterScore(bioChange: Boolean, notSupportBio: Boolean): LiveData<Resource<SettingGetSafeCenterScoreBean.Response>> =
        withToken { api.querySecurityCenterScore(SettingGetSafeCenterScoreBean.Request(it ?: "", bioChange, notSupportBio)) }

    fun updatePrivacyAuthorizationStatus(status: Int): LiveData<Resource<Void>> =
        withToken { api.updatePrivacyAuthorizationStatus(UserInfoApi.PrivacyAuthorizationRequest(it, status)) }

    fun queryBusinessUrl(businessType: String): LiveData<Resource<UserInfoApi.BusinessUrlResult>> =
        withToken { api.queryBusinessUrl(UserInfoApi.BusinessUrlRequest(it, businessType)) }

    fun updatePasswordByOldPwd(oldPwd: String, newPwd: String): LiveData<Resource<String>> =
        withToken { api.modifyPassword(UserInfoApi.ModifyPasswordRequest(it, oldPwd, newPwd)) }

    fun updatePassword(newPwd: String, processToken: String, ucTt: String): LiveData<Resource<String>> =
        withToken { api.setPassword(UserInfoApi.SetPasswordRequest(it, processToken, newPwd, ucTt)) }

    /** The verification settings of each business (the same list that the real-name page reads). */
    fun queryAuthenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<AuthenticationConfigListBean.Result>() {
            // No token is obtained or sent; the request has no parameters.
            override fun createCall(): LiveData<CoreResponse<AuthenticationConfigListBean.Result>> =
                call { api.authenticationConfigList(AuthenticationConfigListBean.Request()) }
        }).asLiveData()

    /**
     * Each call builds a new bound resource. The token comes from the provider's LiveData, and the
     * request lambda receives it, possibly null, to build its body.
     */
    private fun <T> withToken(request: (String?) -> LiveData<ApiResponse<CoreResponse<T>>>): LiveData<Resource<T>> =
        BaseNetworkBound(object : BaseProtocolTokenHandle<T>() {
            override fun getSecondaryToken(): LiveData<String> = provider.getSecondaryToken()

            override fun createCall(token: String?): LiveData<CoreResponse<T>> = call { request(token) }
        }).asLiveData()

    /**
     * Only adapts the types: the request is made when the base class calls createCall, not when
     * call() is invoked.
     */
    private fun <T> call(request: () -> LiveData<ApiResponse<CoreResponse<T>>>): LiveData<CoreResponse<T>> =
        object : BaseApiResponse<T>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<T>>> = request()
        }.asLiveData()
}
