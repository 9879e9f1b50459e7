/*
 * Declares five POST endpoints for face biometrics under api/v8.16/biometrics: bind, login,
 * unbind, a batch bind-status check and a single bind-status check. Each call sends its nested
 * Request class as the JSON body. Each call returns LiveData wrapping an ApiResponse, so the
 * result arrives when the caller observes it rather than as a direct return value.
 */
package com.platform.usercenter.api

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricLogin
import com.platform.usercenter.data.request.BiometricUnBind

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only login uses CoreResponseAndError, which is typed with both UserInfo and
 * SecondRedirectUrlErrorData. The batch status query answers with a ResponseList, while each other
 * call answers with a single Response.
 */
interface BiometricApi {

    /**
     * 绑定人脸信息
     */
    @POST("api/v8.16/biometrics/bind")
    fun biometricBind(@Body request: BiometricBind.Request): LiveData<ApiResponse<CoreResponse<BiometricBind.Response>>>

    /**
     * 人脸登录
     * @param request 登录请求
     */
    @POST("api/v8.16/biometrics/login")
    fun biometricLogin(@Body request: BiometricLogin.Request): LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>>

    /**
     * 解绑人脸信息
     * @param request 解绑请求
     */
    @POST("api/v8.16/biometrics/unbind")
    fun biometricUnBind(@Body request: BiometricUnBind.Request): LiveData<ApiResponse<CoreResponse<BiometricUnBind.Response>>>

    /**
     * 批量查询是否绑定人脸
     * @param request 批量查询是否绑定人脸请求
     */
    @POST("api/v8.16/biometrics/batch/check/binding-status")
    fun batchQueryBindStatus(@Body request: BiometricBatchQueryBind.Request): LiveData<ApiResponse<CoreResponse<BiometricBatchQueryBind.ResponseList>>>

    /**
     * 查询是否绑定人脸
     * @param request 查询是否绑定人脸请求
     */
    @POST("api/v8.16/biometrics/check/binding-status")
    fun checkBindStatus(@Body request: BiometricCheckBind.Request): LiveData<ApiResponse<CoreResponse<BiometricCheckBind.Response>>>
}
