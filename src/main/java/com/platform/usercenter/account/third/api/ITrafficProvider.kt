/*
 * Declares an ARouter provider contract for traffic login, returning its string result as a
 * Resource stream.
 */
package com.platform.usercenter.account.third.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

interface ITrafficProvider : IProvider {

    /**
     * Defaults to true, so implementations that do not override it report traffic login as
     * available.
     */
    fun hasTrafficLogin(): Boolean = true

    fun trafficLogin(): LiveData<Resource<String>>

    companion object {

        const val CM = "CM"
        const val CT = "CT"
        const val CU = "CU"
        const val UN = "UN"
    }
}
