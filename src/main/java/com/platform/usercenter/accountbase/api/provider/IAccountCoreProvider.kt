/*
 * Defines the ARouter provider contract for the account core: device ID, account data fetched
 * normally or synchronously with a Context, account status and a secondary token. Default account,
 * SSOID and the has-account check have defaults, so implementations override them only when they
 * support them. Opening a web link has a default that routes to AC_CORE_LINK_INFO.
 */
package com.platform.usercenter.accountbase.api.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface IAccountCoreProvider : IProvider {

    /**
     * 获取设备ID
     */
    fun getDeviceId(): String?

    /**
     * 获取账号信息
     */
    fun account(): Any?

    /**
     * 同步获取账号信息
     */
    fun accountSync(context: Context): Any?

    /**
     * 获取账号状态
     */
    fun accountStatus(): String

    /**
     * 获取二级Token
     * @return token
     */
    fun getSecondaryToken(context: Context): String?

    /**
     * 获取默认的ID
     */
    fun getDefaultAccount(): String? {
        // Null by default, meaning no default account is known.
        return null
    }

    /**
     * 获取SSOID
     */
    fun getSSOID(): String? {
        // Null by default, meaning no SSOID is available.
        return null
    }

    /** 是否有账号 **/
    fun checkHasAccount(): Boolean {
        // False by default, so a non-overriding implementation reports that no account exists.
        return false
    }

    /**
     * 打开网页链接
     */
    fun startMelvoMexActivity(context: Context, url: String) {
        // The url goes under the extra_key_param key, which the target page must read, and the
        // given Context starts the page.
        ARouter.getInstance().build(AccountCoreRouter.AC_CORE_LINK_INFO)
            .withString("extra_key_param", url)
            .navigation(context)
    }
}
