package com.platform.usercenter.diff.com

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.ac.diff.api.DiffRouter
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.diff.api.IFindPhone
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * The account centre embedded in the app: it needs no other package, its CTA check is the
 * interface's, and a page that asks to sign in again (an expired token) opens the token refresh.
 */
@Route(path = DiffRouter.APK_DIFF_ACCOUNT_PROVIDER)
class DiffAccountProvider : IDiffProvider {

    override fun init(context: Context?) {}

    override fun needPackInfo(): Array<String> = arrayOf()

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        RefreshTokenContainerActivity.start(activity, bundle)
    }

    /** Finding the device is the phone maker's own service, which the app does not hold. */
    override fun getFindPhone(lifecycle: Lifecycle): IFindPhone = object : IFindPhone {
        override fun bind() = MutableLiveData(Resource.error(0, "no find-phone service", 0))

        override fun noticeClose(ticket: String) = MutableLiveData<String>()
    }
}
