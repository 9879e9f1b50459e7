package com.oplus.games.explore.webview

import app.webview.WebViewCallback
import com.nearme.webplus.webview.PlusWebView

/**
 * Gives a hybrid page's web view to the bridge callbacks: bind adds the GamesJS bridge when the
 * page is shown, unbind reports the interrupted H5 game when the page leaves the screen.
 */
object WebViewBridgeBinder {
    private val callbacks: List<WebViewCallback> = listOf(JsBridgeManager)

    fun bind(view: PlusWebView) {
        callbacks.forEach { it.onViewReady(view) }
    }

    fun unbind(view: PlusWebView) {
        callbacks.forEach { it.onWebViewReady(view) }
    }
}
