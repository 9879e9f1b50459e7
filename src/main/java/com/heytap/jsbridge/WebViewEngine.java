/*
 * Adapts an Android WebView to WebViewProxy. The constructor turns JavaScript on if it is off, and
 * each method forwards to the WebView, doing nothing or returning null when the WebView is null.
 * evaluateJavascript passes the script result to the callback only when the callback is non-null.
 */
package com.heytap.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebViewEngine implements WebViewProxy {

    private final WebView webView;
    public WebViewEngine(WebView webView) {
        this.webView = webView;
        // The setting is written only when JavaScript is currently off.
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    private static void invokeCallback(ResponseCallback callback, String s) {
        if (callback != null) {
            callback.onResult(s);
        }
    }
    @Override
    public void addJavascriptInterface(Object holder, String name) {
        if (webView != null) {
            webView.addJavascriptInterface(holder, name);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public Object getWebView() {
        return webView;
    }

    @Override
    public void removeJavascriptInterface(String objectName) {
        if (webView != null) {
            webView.removeJavascriptInterface(objectName);
        }
    }

    @Override
    public Context getContext() {
        return webView != null ? webView.getContext() : null;
    }

    @Override
    public String getUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    @Override
    public void evaluateJavascript(String script, ResponseCallback jsCallback) {
        if (webView != null) {
            // WebView delivers the result string later to this lambda, which guards against a null
            // callback.
            webView.evaluateJavascript(script, s -> invokeCallback(jsCallback, s));
        }
    }
}
