package com.platform.usercenter.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dormefen.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider
import com.platform.usercenter.ac.utils.BroadcastHelper
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

/** What follows a logout in the app, as the account store's failed restore does it. */
object LogoutResultHelper {
    /** The logout broadcasts ([needTip]: the user is to be told), the message box's notice, the logout cache cleared. */
    @JvmStatic
    fun dealLogoutSuccess(context: Context, needTip: Boolean) {
        BroadcastHelper.sendLogoutBroadcast(context.applicationContext, needTip)
        BroadcastHelper.SendOldLogoutActionToPkg(context.applicationContext)
        ARouter.getInstance().navigation(IMsgBoxProvider::class.java)?.logoutNotice(context)
        ARouter.getInstance().navigation(IUserInfoProvider::class.java)?.clearLogoutSPCache()
    }

    /** A logout the account didn't ask for (its token no longer holds); [isClearData]: its settings go too. */
    @JvmStatic
    fun logoutAndClear(context: Context, isClearData: Boolean) {
        dealLogoutSuccess(context, false)
        if (isClearData) {
            SPreferenceCommonHelper.getSharedPreference(context).edit().clear().apply()
        }
    }
}
