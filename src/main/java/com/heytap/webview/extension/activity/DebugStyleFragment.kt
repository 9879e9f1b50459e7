/*
 * Debug-only style registered as "debug" that lets a URL be typed and loaded into the page's
 * WebView. onCreateView inflates the debug layout, hands its WebView and status layer to the
 * configurer, sets a dark status bar, and then wires the confirm button. Pressing the button reads
 * the input field and loads the text when it is not empty.
 */
package com.heytap.webview.extension.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.garberex.appcompat.button.COUIButton
import com.heytap.webview.extension.fragment.FragmentViewConfigurer
import melvomex.R

/**
 * 调试专用的
 */
@StyleName(name = "debug")
class DebugStyleFragment : BaseStyleFragment() {

    private var urlInput: EditText? = null
    private var confirmButton: COUIButton? = null

    override fun onCreateView(
        container: ViewGroup?,
        bundle: Bundle?,
        configurer: FragmentViewConfigurer
    ) {
        val balaContext = LayoutInflater.from(activity)
        val view = balaContext.inflate(R.layout.fragment_debug_style_layout, null)

        val webView = view.findViewById<WebView>(R.id.melvomex_webview)
        val statusBar = view.findViewById<ViewGroup>(R.id.debug_status_Layer)

        urlInput = view.findViewById(R.id.debug_style_url_input)

        confirmButton = view.findViewById(R.id.debug_style_confirm)

        // The configurer must receive the root view, WebView and status layer from this same
        // inflated layout.
        configurer.setView(view)
                .setWebView(webView)
                .setStatusLayer(statusBar)

        setDarkStatusBar(true)
        init()
    }

    private fun init() {
        // Runs after the views are looked up, because a null button would leave no listener.
        confirmButton?.setOnClickListener { loadUrlFromInput(it) }
    }

    private fun loadUrlFromInput(v: View) {
        val url = urlInput?.text.toString()
        // Empty input is ignored, so nothing loads.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // No-op when the base class has no WebView to return.
        getWebView(WebView::class.java)?.loadUrl(url)
    }
}
