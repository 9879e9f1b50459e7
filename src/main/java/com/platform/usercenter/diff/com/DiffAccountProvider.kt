package com.platform.usercenter.diff.com

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.ac.diff.api.DiffRouter
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.diff.api.IFindPhone
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.diff.logout.LogoutDialogActivity

/**
 * The account centre embedded in the app: it needs no other package, its CTA check is the
 * interface's, a page that asks to sign in again (an expired token) opens the token refresh, and
 * its logout is the logout dialog.
 */
@Route(path = DiffRouter.APK_DIFF_ACCOUNT_PROVIDER)
class DiffAccountProvider : IDiffProvider {

    override fun init(context: Context?) {}

    override fun needPackInfo(): Array<String> = arrayOf()

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        RefreshTokenContainerActivity.start(activity, bundle)
    }

    /** The account centre's own logout page; it answers RESULT_OK once signed out. */
    override fun getLogoutIntent(context: Context, inputPd: Boolean): Intent? =
        Intent(context, LogoutDialogActivity::class.java)

    /** Finding the device is the phone maker's own service, which the app does not hold. */
    override fun getFindPhone(lifecycle: Lifecycle): IFindPhone = object : IFindPhone {
        override fun bind() = MutableLiveData(Resource.error(0, "no find-phone service", 0))

        override fun noticeClose(ticket: String) = MutableLiveData<String>()
    }
}
