/*
 * Shows the frozen-account dialog inside a host fragment, replacing any copy already shown.
 */
package com.platform.usercenter.observer

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.platform.usercenter.data.FreezeErrorData
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.ui.freeze.FrozenFragment

class UnfreezeLoginObserver(var mHost: Fragment) {

    /**
     * Does nothing unless both content and linkUrl are non-empty. TextUtils.isEmpty also counts
     * null as empty.
     */
    fun launch(data: FreezeErrorData) {
        if (TextUtils.isEmpty(data.content) || TextUtils.isEmpty(data.linkUrl)) {
            UCLogUtil.d("UnfreezeLoginObserver", "launch err::model is null")
            return
        }

        // Looks up an earlier instance by the same tag that show uses below.
        var fragment = mHost.childFragmentManager.findFragmentByTag(
            FrozenFragment::class.java.simpleName
        )
        if (null != fragment) {
            // Removes the old instance first so two copies never stack. commitAllowingStateLoss
            // lets this run even after the host's state is saved.
            mHost.childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fragment = FrozenFragment.newInstance(data.content, data.linkUrl)
        fragment.show(mHost.childFragmentManager, FrozenFragment::class.java.simpleName)

    }
}
