package com.platform.usercenter.ac.webview.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.platform.usercenter.ac.webview.ui.base.BaseAcMelvoMexFragment
import com.platform.usercenter.ac.webview.ui.base.KEY_JS_BACK_PRESS
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * The account's web page: loads the URL it is given (EXTRA_URL). Back steps the
 * page back, or hands back to the page when its URL asks for that (interruptbackkey), else closes.
 */
class AcWebViewMelvoMexFragment : BaseAcMelvoMexFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val web = mWebView
                when {
                    checkBackPress -> runJSMethod(KEY_JS_BACK_PRESS)
                    web != null && web.canGoBack() -> web.goBack()
                    else -> backStack(requireActivity())
                }
            }
        })
        startLoad()
    }

    override fun startLoad() {
        val url = arguments?.getString(EXTRA_URL)
        UCLogUtil.i(TAG, "load $url")
        if (!url.isNullOrEmpty()) {
            mWebView?.checkAndLoadUrl(url, LOAD_TIMEOUT_MS, mWebViewClient)
        }
    }

    override fun customUaString(cur: String?): String? = cur

    private companion object {
        /**
         * Private at top level, so this tag is visible only in this file.
         */
        private const val TAG = "AcWebViewMelvoMexFragment"
        const val LOAD_TIMEOUT_MS = 10_000
    }
}
