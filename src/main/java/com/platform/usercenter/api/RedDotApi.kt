/*
 * Declares one POST endpoint that pulls the red dot tree, delivered through LiveData as
 * ApiResponse<CoreResponse<RedDotTreeBean.Response>>.
 */
package com.platform.usercenter.api

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.request.RedDotTreeBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The request bean parameter is typed nullable here.
 */
interface RedDotApi {


    /**
     * 获取红点树结构
     */
    @POST("api/red-point/v824/pull")
    fun getRedDotTree(@Body bean: RedDotTreeBean.Request?): LiveData<ApiResponse<CoreResponse<RedDotTreeBean.Response>>>

}
