/*
 * Retrofit POSTs with the request object as body. Each call returns LiveData of ApiResponse of
 * CoreResponse, the shape BaseApiResponse.createCall expects. The relative paths resolve against
 * the Retrofit base URL.
 */
package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.core.work.JsDomainsWhiteWork
import com.platform.usercenter.config.entity.RegisterConfigEntity
import com.platform.usercenter.core.work.RegisterConfigurationsWork
import com.platform.usercenter.data.ComponentConfigData
import retrofit2.http.Body
import retrofit2.http.POST

/** The account server's configurations for the login pages. */
interface ConfigApi {
    @POST("api/config/component-config")
    fun queryComponentConfig(@Body request: ComponentConfigData.Request): LiveData<ApiResponse<CoreResponse<ComponentConfigData.Response>>>

    /**
     * The request and result types are JsDomainsWhiteWork's nested classes, just as the next call
     * uses RegisterConfigurationsWork's request.
     */
    @POST("api/config/js-domains-white")
    fun queryJsDomainsWhite(@Body request: JsDomainsWhiteWork.Request): LiveData<ApiResponse<CoreResponse<JsDomainsWhiteWork.Result>>>

    @POST("api/config/register-configurations")
    fun queryRegisterConfigurations(@Body request: RegisterConfigurationsWork.Request): LiveData<ApiResponse<CoreResponse<RegisterConfigEntity.RegisterConfigResult>>>
}
