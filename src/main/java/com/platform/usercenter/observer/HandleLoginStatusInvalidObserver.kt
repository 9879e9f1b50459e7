package com.platform.usercenter.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.account.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ui.CustomToast

/**
 * On the login screen: an account kept with a failed login status (its sign-in no longer holds)
 * is told to sign in again.
 */
class HandleLoginStatusInvalidObserver(
    private val activity: FragmentActivity,
    private val factory: ViewModelProvider.Factory
) {
    fun launch() {
        val core = ARouter.getInstance().navigation(IAccountCoreProvider::class.java) ?: return
        if (core.accountStatus() == "has_user_data_and_login_fail") {
            CustomToast.showToast(activity, R.string.ac_ui_login_status_invalid)
        }
    }
}
