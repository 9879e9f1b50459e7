/*
 * Every call is a POST with a JSON body. The request classes declared below each carry the
 * account's nullable secondaryToken plus their own fields. Each call answers with LiveData of
 * ApiResponse of CoreResponse, as BaseApiResponse.createCall expects.
 */
package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.OnlineBean
import com.platform.usercenter.data.ServiceListResultBean
import com.platform.usercenter.data.UserExtraInfoResultBean
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account settings' server calls. The tree names none of these paths: they are this build's
 * (README, "Account centre").
 */
interface UserInfoApi {
    /**
     * Profile, extra info, online devices and family invite all send TokenRequest, which holds
     * only the token.
     */
    @POST("api/user-info/profile")
    fun queryUserProfile(@Body request: TokenRequest): LiveData<ApiResponse<CoreResponse<UserProfileInfo>>>

    @POST("api/user-info/extra")
    fun queryUserExtraInfo(@Body request: TokenRequest): LiveData<ApiResponse<CoreResponse<UserExtraInfoResultBean>>>

    @POST("api/user-info/services")
    fun queryServiceList(@Body request: ServiceListRequest): LiveData<ApiResponse<CoreResponse<ServiceListResultBean>>>

    @POST("api/user-info/online-devices")
    fun queryOnlineDevices(@Body request: TokenRequest): LiveData<ApiResponse<CoreResponse<OnlineBean>>>

    /**
     * The answer's data is typed Any, so its shape is left to the caller.
     */
    @POST("api/user-info/family-invite")
    fun queryFamilyInvite(@Body request: TokenRequest): LiveData<ApiResponse<CoreResponse<Any>>>

    @POST("api/user-info/security-score")
    fun querySecurityCenterScore(@Body request: SettingGetSafeCenterScoreBean.Request): LiveData<ApiResponse<CoreResponse<SettingGetSafeCenterScoreBean.Response>>>

    @POST("api/user-info/business-url")
    fun queryBusinessUrl(@Body request: BusinessUrlRequest): LiveData<ApiResponse<CoreResponse<BusinessUrlResult>>>

    /** A new password, the old one proving the account. */
    @POST("api/user-info/modify-password")
    fun modifyPassword(@Body request: ModifyPasswordRequest): LiveData<ApiResponse<CoreResponse<String>>>

    /** A new password, a verification's process token proving the account. */
    @POST("api/user-info/set-password")
    fun setPassword(@Body request: SetPasswordRequest): LiveData<ApiResponse<CoreResponse<String>>>

    /**
     * This is the one path outside api/user-info; it sits under api/v2.
     */
    @POST("api/v2/business/authentication/config-list")
    fun authenticationConfigList(@Body request: AuthenticationConfigListBean.Request): LiveData<ApiResponse<CoreResponse<AuthenticationConfigListBean.Result>>>

    class ModifyPasswordRequest(val secondaryToken: String?, val oldPassword: String, val newPassword: String)

    /**
     * Unlike ModifyPasswordRequest, this has no old password: it sends the processToken from a
     * finished verification plus ucTt, as given.
     */
    class SetPasswordRequest(val secondaryToken: String?, val processToken: String, val newPassword: String, val ucTt: String)

    /**
     * CoreResponse<Void> carries no data, so only the response's success or error counts.
     */
    @POST("api/user-info/privacy-authorization")
    fun updatePrivacyAuthorizationStatus(@Body request: PrivacyAuthorizationRequest): LiveData<ApiResponse<CoreResponse<Void>>>

    class PrivacyAuthorizationRequest(val secondaryToken: String?, val privacyAuthorizationStatus: Int)

    class BusinessUrlRequest(val secondaryToken: String?, val businessType: String)

    /**
     * requestUrl is nullable, so callers must handle an answer without a URL.
     */
    class BusinessUrlResult(val requestUrl: String?)

    class TokenRequest(val secondaryToken: String?)

    class ServiceListRequest(val secondaryToken: String?, val scene: String)
}
