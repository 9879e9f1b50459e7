package com.platform.usercenter.verify.api

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *实名认证api
 *
 */
interface VerifyApi {

    //使用姓名证件验证
    @POST("v5.9/real-name/verify")
    fun verifyWithNameCard(@Body bean: VerifyRealNameBean.Request?): LiveData<ApiResponse<
            CoreResponseAndError<VerifyRealNameBean.AuthWithNameCardRes?, VerifyRealNameBean.AuthErrorData?>>>

    //检查用户实名认证信息
    @POST("api/real-name/query")
    fun checkRealNameVerifyStatus(@Body bean: CheckUserVerifyStatusBean.Request?): LiveData<ApiResponse<
            CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>>

    //删除实名认证信息
    @POST("real-name/delete")
    fun deleteRealNameInfo(@Body bean: DeleteVerifyRealNameBean.Request): LiveData<ApiResponse<
            CoreResponseAndError<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, DeleteVerifyRealNameBean.CaptchaErrorData>>>

    /**
     * 获取实名信息配置列表
     */
    @POST("api/v2/business/authentication/config-list")
    fun authenticationConfigList(@Body bean: AuthenticationConfigListBean.Request): LiveData<ApiResponse<
            CoreResponse<AuthenticationConfigListBean.Result?>>>

    /**
     * 请求认证收集信息接口
     */
    @POST("api/v8.15/real-name/verify")
    fun addRealNameInfo(@Body bean: AddRealNameInfoBean.Request): LiveData<ApiResponse<
            CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>>>

    /**
     * 清除认证收集信息接口
     */
    @POST("api/v8.15/real-name/delete")
    fun clearRealNameInfo(@Body bean: ClearRealNameInfoBean.Request): LiveData<ApiResponse<
            CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>>>
}
