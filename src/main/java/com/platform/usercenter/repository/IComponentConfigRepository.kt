/*
 * Contract for getting component configuration as an observable Resource, implemented by
 * ComponentConfigRepository.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.ComponentConfigData

/**
 * 组件配置
 */
interface IComponentConfigRepository {

    fun queryComponentConfig(): LiveData<Resource<ComponentConfigData.Response>>

}
