/*
 * Declares an ARouter provider contract whose single method pre-fetches a token, delivered as an
 * observable Resource.
 */
package com.platform.usercenter.account.third.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

interface ICuTrafficProvider : IProvider {

    /**
     * 预获取token
     */
    fun preGetToken(): LiveData<Resource<String>>
}
