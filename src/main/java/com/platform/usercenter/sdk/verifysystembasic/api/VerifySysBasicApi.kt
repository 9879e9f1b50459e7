/*
 * Retrofit endpoint declarations for the verification system: real-name auth config and
 * completion, country calling codes and supported countries, captcha HTML and child-account
 * business URLs. Each method POSTs its bean as the request body to a path relative to the client's
 * base URL. It returns LiveData wrapping an ApiResponse, so the Retrofit instance needs a LiveData
 * call adapter.
 */
package com.platform.usercenter.sdk.verifysystembasic.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.country.bean.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The two authentication endpoints return CoreResponseAndError, which carries a typed ErrorData
 * next to the result, while the others return plain CoreResponse. Result types are nullable, so
 * callers must handle a missing payload.
 */
interface VerifySysBasicApi {
    /**
     * 请求实名认证配置信息
     */
    @POST("api/v2/business/authentication/auth")
    fun queryVerifyClientConfig(@Body bean: VerifyConfigBean.Request?): LiveData<ApiResponse<CoreResponseAndError<VerifyConfigBean.Result?, VerifyConfigBean.ErrorData?>>>

    /**
     * 获取国家区号
     */
    @POST("country/country-calling-codes")
    fun queryCountryInfo(@Body bean: VerifyGetCountryBean.Request?): LiveData<ApiResponse<CoreResponse<CountriesInfoResult?>>>

    /**
     * 获取支持的国家列表
     */
    @POST("country/country-list")
    fun querySupportCountriesList(@Body bean: VerifyGetSupportCountryBean.Request?): LiveData<ApiResponse<CoreResponse<SupportCountriesResult?>>>

    /**
     * 完善实名认证信息
     */
    @POST("api/v2/business/complete-info/auth")
    fun completeVerifyInfo(
        @Body bean: VerifyCompleteBean.Request?
    ): LiveData<ApiResponse<CoreResponseAndError<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>>>

    /**
     * 获取图形验证码
     */
    @POST("api/captcha/getCaptchaHtml")
    fun getCaptchaHtml(@Body param: GetCaptchaHtml.Request): LiveData<ApiResponse<CoreResponse<GetCaptchaHtml.Result?>>>

    /**
     * 查询子账号业务链接
     */
    @POST("api/childAccount/get-business-url")
    fun queryChildAccountUrl(@Body param: GetBusinessUrlProtocol.GetUrlParam): LiveData<ApiResponse<CoreResponse<GetBusinessUrlProtocol.GetUrlResult?>>>
}
