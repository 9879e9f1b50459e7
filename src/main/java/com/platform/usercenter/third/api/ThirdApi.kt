/*
 * A Retrofit interface for the third-party sign-in calls. Each method posts its parameter as the
 * request body and returns a LiveData of ApiResponse, which the view models map into a Resource.
 * set-password and bind-login both carry a process token.
 */
package com.platform.usercenter.third.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.third.bean.SetPasswordBean
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam
import com.platform.usercenter.third.bean.response.BindLoginResponse
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse
import com.platform.usercenter.third.data.request.BindLoginParam
import retrofit2.http.Body
import retrofit2.http.POST

/** The third-party sign-in's requests to the account server (the tree names no paths: this build's). */
interface ThirdApi {
    /**
     * The body here is the whole SetPwdAndLoginResponse, with success, data and error fields; the
     * other two calls come wrapped in CoreResponse types.
     */
    @POST("api/third/set-password-and-login")
    fun setPwdAndLogin(@Body param: SetPwdAndLoginParam): LiveData<ApiResponse<SetPwdAndLoginResponse>>

    @POST("api/third/set-password")
    fun setPwd(@Body request: SetPasswordBean.Request): LiveData<ApiResponse<CoreResponse<SetPasswordBean.Response>>>

    /**
     * The error type, BindLoginResponse.ErrorData, carries the bound account and a process token
     * when the bind is refused.
     */
    @POST("api/third/bind-login")
    fun bindLogin(@Body param: BindLoginParam): LiveData<ApiResponse<CoreResponseAndError<BindLoginResponse, BindLoginResponse.ErrorData>>>
}
