/*
 * Wraps ConfigApi's component-config request in BaseApiResponse, so callers get a LiveData of
 * CoreResponse instead of the raw ApiResponse wrapper.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.api.ConfigApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.ComponentConfigData
import javax.inject.Inject

class RemoteComponentConfigDataSource @Inject constructor(private val api: ConfigApi)  {

    fun queryComponentConfig(): LiveData<CoreResponse<ComponentConfigData.Response>> {

        return object : BaseApiResponse<ComponentConfigData.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<ComponentConfigData.Response>>> {
                // Each call builds a fresh default Request, so the caller passes no parameters.
                return api.queryComponentConfig(ComponentConfigData.Request())
            }
        }.asLiveData()
    }

}
