package com.heytap.webview.extension.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/**
 * What a MelvoMexFragment's layout hands back: its root view, its WebView and the layer that the
 * status views go into.
 */
class FragmentViewConfigurer {
    var view: View? = null
        private set
    var webView: WebView? = null
        private set
    var statusLayer: ViewGroup? = null
        private set

    fun setView(view: View?): FragmentViewConfigurer {
        this.view = view
        return this
    }

    fun setWebView(webView: WebView?): FragmentViewConfigurer {
        this.webView = webView
        return this
    }

    fun setStatusLayer(statusLayer: ViewGroup?): FragmentViewConfigurer {
        this.statusLayer = statusLayer
        return this
    }
}
