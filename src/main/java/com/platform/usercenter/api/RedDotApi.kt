package com.platform.usercenter.api

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.request.RedDotTreeBean

import ri.a_2
import ri.o_2

/**
 * The request bean is nullable, so callers may pass null instead of building a Request.
 */
interface RedDotApi {


    /**
     * 获取红点树结构
     */
    @o_2("api/red-point/v824/pull")
    fun getRedDotTree(@a_2 bean: RedDotTreeBean.Request?): LiveData<ApiResponse<CoreResponse<RedDotTreeBean.Response>>>

}
