/*
 * The send call returns a plain CoreResponse. The login call's answer may also carry
 * FreezeErrorData, matching BaseApiResponseAndErrorData.createCall with E as FreezeErrorData.
 */
package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.data.FreezeErrorData
import com.platform.usercenter.data.HalfLoginBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The account server's half-screen login: a code sent to the phone, then the code signs in. */
interface LoginApi {
    @POST("api/login/send-verify-code")
    fun sendVerifyCode(@Body request: HalfLoginBean.SendCodeRequest): LiveData<ApiResponse<CoreResponse<HalfLoginBean.SendCodeResult>>>

    /**
     * Turning this answer into a CoreResponse is left to a subclass's parseCoreResponse. Until
     * then, the error data stays inside the raw CoreResponseAndError.
     */
    @POST("api/login/verify-code-login")
    fun verifyCodeLogin(@Body request: HalfLoginBean.LoginRequest): LiveData<ApiResponse<CoreResponseAndError<HalfLoginBean.LoginResult, FreezeErrorData>>>
}
