/*
 * Base for the verify flow's WebView fragments, built on UwsMelvoMexFragment. One shared web
 * client tracks errors per page load. On navigation and page finish it reads URL query flags that
 * toggle forced dark mode. When a load finishes without error, it also reads whether the back key
 * should be intercepted. Subclasses supply the user agent and can run page scripts through a
 * throttled runJSMethod. The lifetime of a keyboard resize helper follows view creation and
 * fragment destruction.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.heytap.webview.extension.theme.c_2
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.ac.webview.util.KeyBoardReSizeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.view.UwsMelvoMexFragment
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient

abstract class BaseVerifySysMelvoMexFragment : UwsMelvoMexFragment() {

    /**
     * This is reset in onPageStarted and set in onReceivedError, so it only reflects the load
     * currently in progress.
     */
    private var mOnReceivedError = false
    protected val KEY_INTERUPT_BACK_KEY = "interruptbackkey"
    /**
     * This javascript: URL calls back() only if the page defines window.back.
     */
    protected val KEY_JS_BACK_PRESS = "javascript:if(window.back){back()}"
    private val KEY_IS_DARK_MODE_KEY = "isHTSystemDarkMode"
    /**
     * This is true only after an error-free page finish whose URL carries interruptbackkey=true,
     * in any letter case. Any load error clears it.
     */
    var checkBackPress = false
    private var mKeyBoardReSizeUtil: KeyBoardReSizeUtil? = null


    /**
     * The same instance is returned by onCreateUcWebViewClient every time.
     */
    private val mUwsWebViewClient = object : UwsWebViewClient(this) {
        override fun onPageFinished(webView: WebView, url: String) {
            UCLogUtil.e("onPageFinished,mOnReceivedError:$mOnReceivedError")
            // Dark mode is rechecked on every finish, even after an error. Back interception is
            // recomputed only for error-free loads. For example, a URL with interruptbackkey=TRUE
            // gives true, unless onReceivedError fired during that load.
            checkSupport(url)
            if (!mOnReceivedError) {
                checkBackPress = initInterruptBackPress(url)
            }
            super.onPageFinished(webView, url)
        }

        override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            mOnReceivedError = false
            UCLogUtil.e("onPageStarted,mOnReceivedError:$mOnReceivedError")
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            UCLogUtil.e("onReceivedError")
            mOnReceivedError = true
            checkBackPress = false
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            UCLogUtil.e("shouldOverrideUrlLoading url")
            checkSupport(url)
            return super.shouldOverrideUrlLoading(webView, url)
        }
    }

    private fun checkSupport(url: String?) {
        // An empty or null URL leaves dark mode unchanged. Otherwise, "true" in any case forces
        // dark mode on, and any other value or a missing parameter turns it off.
        if (TextUtils.isEmpty(url).not()) {
            setForkDark("true".equals(UrlQuerySanitizer(url).getValue(KEY_IS_DARK_MODE_KEY), true))
        }
    }

    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return mUwsWebViewClient
    }

    private fun isJSMethod(method: String): Boolean {
        return TextUtils.isEmpty(method).not() && method.startsWith("javascript:")
    }

    private var mCurTimestamp: Long = 0

    protected fun runJSMethod(jsMethod: String) {
        // Calls within 200 ms of the last attempt are dropped. The timestamp updates even when the
        // fragment is detached or the string is not a javascript: URL. For calls at 0, 150 and 250
        // ms, only 0 and 250 run. The first call always passes because the timestamp starts at 0.
        if (System.currentTimeMillis() - mCurTimestamp < 200) {
            return
        }
        mCurTimestamp = System.currentTimeMillis()
        if (isAdded && isJSMethod(jsMethod)) {
            UCLogUtil.i("run js method = $jsMethod")
            mWebView?.loadUrl(jsMethod)
        }
    }


    override fun setWebViewSettings() {
        super.setWebViewSettings()
        // These settings are applied on top of the parent's settings. File and content access are
        // turned off. The database lives in the app-private "database" directory.
        mWebView?.settings?.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            // The subclass receives the current user agent, and its result replaces it.
            this.userAgentString = customUaString(this.userAgentString)
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = mWebView?.context?.getDir("database", Context.MODE_PRIVATE)?.path
        }
        if (Version.hasL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        c_2.f(mWebView, false)
        // On Q and above dark mode starts off until a URL's isHTSystemDarkMode flag changes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForkDark(false)
        }
    }

    abstract fun customUaString(previousUa: String?): String?

    fun backStack(activity: FragmentActivity) {
        // When there is more than one back stack entry, the top one is popped. With one entry or
        // none, the activity finishes instead.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    /**
     * A null fragment is ignored, and the bundle replaces the arguments only when it is non-null.
     * The fragment is added rather than replaced, so the previous one stays underneath. Exit and
     * pop-exit use the slide animations, while enter and pop-enter have none. Commit exceptions
     * are printed and swallowed.
     */
    fun showNewFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int, bundle: Bundle?, needAnim: Boolean) {
        if (fragment == null) return
        if (bundle != null) fragment.arguments = bundle
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        try {
            if (needAnim) ft.setCustomAnimations(
                0,
                R.anim.verify_sys_slide_in_left,
                0,
                R.anim.verify_sys_slide_out_right
            )
            ft.add(containerId, fragment).addToBackStack(null)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A parse exception is logged and yields false, as does an empty URL.
     */
    protected fun initInterruptBackPress(url: String?): Boolean {
        var interruptBackKey = false
        if (TextUtils.isEmpty(url).not()) {
            try {
                interruptBackKey = "true".equals(UrlQuerySanitizer(url).getValue(KEY_INTERUPT_BACK_KEY), true)
            } catch (exception: Exception) {
                UCLogUtil.e(exception)
            }
        }
        return interruptBackKey
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is forwarded only while the fragment is attached to an activity.
        activity?.let {
            c_2.h(it, newConfig)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new helper is created on each view creation and released in onDestroy.
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity).apply {
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyBoardReSizeUtil?.release()
    }

}
