package com.heytap.webview.extension.theme

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The web pages' dark mode (short names as called): f turns a web view's forced dark on or off,
 * h sets the status bar's icons for the activity's new day or night mode.
 */
object c_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun f(webView: WebView?, forceDark: Boolean) {
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.settings.forceDark = if (forceDark) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun h(activity: Activity, config: Configuration) {
        val decor = activity.window.decorView
        val night = config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (night) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
