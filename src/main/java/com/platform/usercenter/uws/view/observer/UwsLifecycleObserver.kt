package com.platform.usercenter.uws.view.observer

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.uws.view.UwsMelvoMexFragment

/**
 * The page's side of the fragment's lifecycle: the web view pauses while the fragment is hidden
 * and runs again when it shows; native steps call the page's script.
 */
class UwsLifecycleObserver(private val mFragment: UwsMelvoMexFragment) : UwsBaseObserver() {

    override fun onResume(owner: LifecycleOwner) {
        mFragment.mWebView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mFragment.mWebView?.onPause()
    }

    fun runJSMethod(jsMethod: String) {
        if (mFragment.isAdded && !TextUtils.isEmpty(jsMethod)) {
            mFragment.mWebView?.evaluateJavascript(jsMethod, null)
        }
    }
}
