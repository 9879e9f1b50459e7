/*
 * ARouter provider contract: callers observe profile and red-dot data as LiveData of
 * Resource-wrapped strings, and persist a profile string.
 */
package com.dormefen.usercenter.account.userinfo.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * 用户信息模块Provider，获取信息
 *
 */
interface IUserInfoProvider : IProvider {

    /**
     * 获取用户所有信息
     *
     */
    fun getUserProfile(): LiveData<Resource<String>>

    /**
     * 获取用户所有红点树
     *
     */
    fun getRedDotTree(): LiveData<Resource<String>>

    /**
     * 保存用户数据至本地
     *
     * @param userProfile 用户各模块信息
     */
    fun save(userProfile: String)

    /**
     * Unlike the two getters above, this result is a plain String with no Resource wrapper.
     */
    fun queryRealName() : LiveData<String>

    fun clearLogoutSPCache()
}
