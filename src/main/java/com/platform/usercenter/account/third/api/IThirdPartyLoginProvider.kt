/*
 * Declares an ARouter provider contract for third-party sign-in: callers check which ThirdType
 * values are supported, then log in or out per type and observe a Resource-wrapped ThirdPartyBean.
 */
package com.platform.usercenter.account.third.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * Both calls return nullable LiveData, so callers must handle a null result; only login accepts a
 * null activity.
 */
interface IThirdPartyLoginProvider : IProvider {

    /**
     * 支持的三方登录类型
     */
    fun supportType(): List<ThirdType>

    /**
     * 三方登录
     */
    fun login(
        activity: FragmentActivity? = null,
        type: ThirdType,
    ): LiveData<Resource<ThirdPartyBean>>?

    /**
     * 三方登录退出
     */
    fun logout(activity: FragmentActivity, type: ThirdType): LiveData<Resource<ThirdPartyBean>>?
}
