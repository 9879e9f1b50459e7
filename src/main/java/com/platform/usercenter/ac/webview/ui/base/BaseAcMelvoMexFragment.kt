/*
 * Base WebView fragment that sets up WebView settings and a shared web client, reads per-page
 * flags from the loaded URL's query string, runs throttled JavaScript and manages fragment
 * back-stack navigation. Page events update shared state: onPageStarted clears mOnReceivedError,
 * onReceivedError sets it and clears checkBackPress, and onPageFinished sets checkBackPress from
 * the URL only when no error was seen. The keyboard resize helper is created in onViewCreated and
 * released in onDestroy, so onDestroy relies on onViewCreated having run first.
 */
package com.platform.usercenter.ac.webview.ui.base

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
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.ac.webview.util.KeyBoardReSizeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.view.UwsMelvoMexFragment
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient

abstract class BaseAcMelvoMexFragment : UwsMelvoMexFragment() {

    /**
     * Time of the last accepted runJSMethod call, in milliseconds, used for the 200 ms throttle.
     */
    private var mCurTimestamp: Long = 0
    private lateinit var mKeyBoardReSizeUtil: KeyBoardReSizeUtil

    /**
     * Cleared at each page start and set on a load error, so a failed page cannot turn back
     * interception on.
     */
    private var mOnReceivedError = false

    /**
     * True only when the last page finished without error and its URL carried
     * interruptbackkey=true, compared case-insensitively.
     */
    var checkBackPress = false

    //从支持js中监听返回键事件
    private val mUwsWebViewClient: UwsWebViewClient = object : UwsWebViewClient(this@BaseAcMelvoMexFragment) {

        // Applies the dark-mode flag from the URL first, then re-reads back interception unless
        // this load hit an error.
        override fun onPageFinished(view: WebView, url: String) {
            UCLogUtil.e("onPageFinished,mOnReceivedError:$mOnReceivedError")
            checkSupport(url)
            if (!mOnReceivedError) {
                checkBackPress = initInterruptBackPress(url)
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mOnReceivedError = false
            UCLogUtil.e("onPageStarted,mOnReceivedError:$mOnReceivedError")
        }

        // Clears checkBackPress at once; the error flag also stops the later onPageFinished from
        // setting it again.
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

    /**
     * For example, a URL ending in ?isHTSystemDarkMode=TRUE gives setForkDark(true), and a missing
     * parameter gives setForkDark(false); a null or empty URL leaves the setting unchanged.
     */
    private fun checkSupport(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val isHTSystemDarkMode = "true".equals(UrlQuerySanitizer(url).getValue("isHTSystemDarkMode"), ignoreCase = true)
            setForkDark(isHTSystemDarkMode)
        }
    }

    private fun isJSMethod(method: String): Boolean {
        return !TextUtils.isEmpty(method) && method.startsWith("javascript:")
    }

    /**
     * With two or more back-stack entries it pops the top one; with one or none it finishes the
     * activity.
     */
    fun backStack(activity: FragmentActivity) {
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    protected fun initInterruptBackPress(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            try {
                return "true".equals(UrlQuerySanitizer(url).getValue(KEY_INTERUPT_BACK_KEY), ignoreCase = true)
            } catch (e: Exception) {
                UCLogUtil.e(e)
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let { c_2.h(it, newConfig) }
    }

    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return mUwsWebViewClient
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyBoardReSizeUtil.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onDestroy, which releases this lateinit helper.
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity)
        mKeyBoardReSizeUtil.init()
    }

    /**
     * The timestamp is updated before the JS and isAdded checks, so any call starts a new window:
     * calls at 1000, 1150 and 1200 ms run the first, drop the second (150 < 200) and run the
     * third.
     */
    protected fun runJSMethod(jsMethod: String) {
        val curTime = System.currentTimeMillis()
        if (curTime - mCurTimestamp < 200L) {
            return
        }
        mCurTimestamp = curTime
        if (isAdded && isJSMethod(jsMethod)) {
            UCLogUtil.i("run js method = $jsMethod")
            mWebView?.evaluateJavascript(jsMethod, null)
        }
    }

    override fun setWebViewSettings() {
        super.setWebViewSettings()
        mWebView?.settings?.apply {

            javaScriptEnabled = true

            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true

            defaultZoom = WebSettings.ZoomDensity.MEDIUM

            setSupportZoom(false)

            // 设置支持多窗口？
            setSupportMultipleWindows(true)

            //设置UA
            userAgentString = customUaString(userAgentString)

            //是否允许访问文件
            allowFileAccess = false
            allowContentAccess = false

            domStorageEnabled = true

            // database支持
            databaseEnabled = true
            // Points the database path at the app's private "database" directory from
            // Context.getDir.
            setDatabasePath(mWebView?.context?.getDir("database", Context.MODE_PRIVATE)?.path)

        }

        if (Version.hasL()) {
            // Lets this WebView accept third-party cookies when Version.hasL() holds.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        c_2.f(mWebView, false)

        // On API 29 and above starts with setForkDark(false); checkSupport may change it later for
        // each URL.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            setForkDark(false)
        }
    }

    /**
     * Receives the WebView's current user agent and returns the string to set in its place.
     */
    abstract fun customUaString(cur: String?): String?

    fun showNewFragment(activity: FragmentActivity, fragment: Fragment?, container: Int, args: Bundle?, needAnim: Boolean) {
        // A null fragment is ignored; arguments are replaced only when args is non-null.
        if (fragment == null) {
            return
        }
        if (args != null) {
            fragment.arguments = args
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        try {
            if (needAnim) {
                transaction.setCustomAnimations(
                        0,
                        R.anim.webview_slide_in_left, // enter
                        0,
                        R.anim.webview_slide_out_right // exit
                )
            }
            // Adding with a back-stack entry lets backStack pop this fragment later.
            // commitAllowingStateLoss allows the commit after state is saved, but the change can
            // be lost on restore. Exceptions are printed, not rethrown.
            transaction.add(container, fragment).addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
