package com.platform.usercenter.uws.view.observer

import android.net.UrlQuerySanitizer
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.platform.usercenter.uws.view.UwsMelvoMexFragment

/**
 * The web view of a page's fragment: its settings, its dark mode, and its end.
 */
class UwsMelvoMexObserver(fragment: UwsMelvoMexFragment) : UwsBaseObserver() {
    @JvmField
    val mWebSettings: WebSettings? = fragment.mWebView?.settings

    /** Dark mode as the page's URL asks (isHTSystemDarkMode=true); answers whether it is on. */
    fun initDarkMode(webView: WebView?, checkApp: String?): Boolean {
        val dark = !checkApp.isNullOrEmpty() &&
            "true".equals(UrlQuerySanitizer(checkApp).getValue(KEY_DARK_MODE), ignoreCase = true)
        setForkDark(webView, dark)
        return dark
    }

    @Suppress("DEPRECATION")
    fun setForkDark(webView: WebView?, isForceDark: Boolean) {
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.settings.forceDark = if (isForceDark) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }
    }

    fun onDestroyWebView(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    private companion object {
        const val KEY_DARK_MODE = "isHTSystemDarkMode"
    }
}
