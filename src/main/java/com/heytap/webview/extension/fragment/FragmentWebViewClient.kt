/*
 * Ties a MelvoMexFragment's WebView to its status layer, the error listener and the URL
 * interceptor. A page start shows loading and a page finish hides it. Only main-frame load errors
 * show the error view and reach the listener; SSL errors are reported and then passed to the
 * default handling. Both shouldOverrideUrlLoading overloads end in overrideUrl.
 */
package com.heytap.webview.extension.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.melvomex.MelvoMexUriUtils
import web.events.WebConsoleLogger

/**
 * The WebViewClient of a MelvoMexFragment: the status layer follows the page load, load errors
 * go to the error listeners, and navigation passes the URL interceptors; links that are not web
 * pages open in the apps that handle them.
 */
open class FragmentWebViewClient(protected val fragment: MelvoMexFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        fragment.statusController()?.showLoading()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        fragment.statusController()?.hide()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            // Failing subresources such as images or scripts are skipped, so a broken asset does
            // not replace a page that loaded.
            fragment.statusController()?.showError(error.errorCode, error.description)
            WebConsoleLogger.getErrorListener().onError(fragment, error.errorCode, error.description?.toString() ?: "")
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        WebConsoleLogger.getErrorListener().onSslError(fragment, error)
        // The base WebViewClient cancels the load, so reporting the error is the only behaviour
        // added here.
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return overrideUrl(view, request.url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return overrideUrl(view, Uri.parse(url))
    }

    /**
     * Returns true to stop the WebView from loading newUri. The interceptor sees the current and
     * the target URI and may claim the navigation first. MelvoMex URIs load in place. Any other
     * URI goes to an app through ACTION_VIEW when one resolves, and the WebView does not load it
     * either way.
     */
    private fun overrideUrl(view: WebView, newUri: Uri): Boolean {
        // A WebView with no page yet gives an empty URI as the old one.
        val oldUri = Uri.parse(view.url ?: "")
        if (WebConsoleLogger.getUrlInterceptor().intercept(fragment, oldUri, newUri)) {
            return true
        }
        if (MelvoMexUriUtils.isMelvoMexUri(newUri)) {
            return false
        }
        // Without an attached activity the link is dropped, not loaded.
        val activity = fragment.activity ?: return true
        val intent = Intent(Intent.ACTION_VIEW, newUri)
        if (activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            activity.startActivity(intent)
        }
        return true
    }
}
