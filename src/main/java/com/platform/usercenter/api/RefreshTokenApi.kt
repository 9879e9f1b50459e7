package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.data.QueryUserinfoTokenBean
import com.platform.usercenter.data.RefreshSecondaryTokenBean
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.ValidateLoginPasswordBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account server's token refresh: an app's token renewed from the account's, why the
 * account's no longer holds, and the sign-in again by password. The paths are the app's own
 * (the tree names none).
 */
interface RefreshTokenApi {
    @POST("api/token/refresh-secondary-token")
    fun refreshSecondaryToken(@Body request: RefreshSecondaryTokenBean.Request): LiveData<ApiResponse<CoreResponse<RefreshSecondaryTokenBean.Response>>>

    @POST("api/token/query-userinfo-token")
    fun queryUserinfoToken(@Body request: QueryUserinfoTokenBean.Request): LiveData<ApiResponse<CoreResponse<QueryUserinfoTokenBean.Response>>>

    @POST("api/login/validate-login-password")
    fun validateLoginPassword(@Body request: ValidateLoginPasswordBean.Request): LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>>
}
