/*
 * Fetches the red dot tree from RedDotApi and exposes it as LiveData. BaseApiResponse wraps the
 * call, so observers get the unwrapped CoreResponse instead of the ApiResponse transport wrapper.
 */
package com.platform.usercenter.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.api.RedDotApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.request.RedDotTreeBean
import javax.inject.Inject

/**
 * 红点信息
 */
class RemoteRedDotDataSource @Inject constructor(api: RedDotApi) {
    private val mApi: RedDotApi = api

    fun getRedDotTree(secondaryToken: String?): LiveData<CoreResponse<RedDotTreeBean.Response>> {
        return object : BaseApiResponse<RedDotTreeBean.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<RedDotTreeBean.Response>>> {
                // A null secondaryToken sends a null request body instead of a Request wrapping
                // the token.
                return mApi.getRedDotTree(secondaryToken?.let { RedDotTreeBean.Request(it) })
            }
        }.asLiveData()
    }
}
