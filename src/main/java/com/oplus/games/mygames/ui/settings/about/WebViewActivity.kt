/*
 * Extends WebBrowserActivity: after the parent's setup it clears openInSamePage and paints the web
 * view background white.
 */
package com.oplus.games.mygames.ui.settings.about

import android.os.Bundle
import android.webkit.WebView
import com.oplus.games.mygames.R

class WebViewActivity : WebBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openInSamePage = false
        findViewById<WebView>(R.id.webview_layout).setBackgroundColor(getColor(R.color.white));
    }
}
