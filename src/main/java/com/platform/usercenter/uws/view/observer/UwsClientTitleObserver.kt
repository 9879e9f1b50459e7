package com.platform.usercenter.uws.view.observer

import android.text.TextUtils
import com.platform.usercenter.uws.data.event.UwsJSSetClientTitleEvent
import com.platform.usercenter.uws.util.UwsTranslucentBarUtil
import com.platform.usercenter.uws.view.UwsMelvoMexFragment

/**
 * The bar over a page: the URL's title (htTitle) at first, then what the page sets
 * (setClientTitle). The toolbar type (1..3, from the URL's toolbarType) is kept for the page's
 * own styles, which this build doesn't hold.
 */
class UwsClientTitleObserver(private val mFragment: UwsMelvoMexFragment, val toolbarType: Int) : UwsBaseObserver() {
    private var mLastEvent: UwsJSSetClientTitleEvent? = null

    init {
        if (!TextUtils.isEmpty(mFragment.mUrlHtTitle)) {
            mFragment.mToolbar?.title = mFragment.mUrlHtTitle
        }
    }

    fun setClientTitleEvent(event: UwsJSSetClientTitleEvent) {
        mLastEvent = event
        setLastStatusBarEvent()
    }

    /** Shows the last title and status bar text the page set, if any. */
    fun setLastStatusBarEvent() {
        val event = mLastEvent ?: return
        if (!TextUtils.isEmpty(event.title)) {
            mFragment.mToolbar?.title = event.title
        }
        mFragment.activity?.window?.let { UwsTranslucentBarUtil.setStatusBarTextColor(it, event.isStatusBarTextLight) }
    }
}
