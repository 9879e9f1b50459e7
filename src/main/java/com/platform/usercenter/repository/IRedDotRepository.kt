/*
 * Contract for loading the red-dot tree as an observable Resource, implemented by
 * RedDotRepository.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.request.RedDotTreeBean

interface IRedDotRepository {
    fun getRedDotTree(): LiveData<Resource<RedDotTreeBean.Response>>
}
