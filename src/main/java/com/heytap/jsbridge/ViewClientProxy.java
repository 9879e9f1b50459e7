/*
 * Stays installed on a WebView while the client that does the page's own work can be swapped or
 * cleared through setRealClient. Each callback forwards to realClient when one is set. Without
 * one, the value-returning and SSL callbacks fall back to WebViewClient's defaults and the others
 * do nothing. onPageFinished is the one callback that acts before forwarding.
 */
package com.heytap.jsbridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient a bridge WebView keeps installed. It injects the appJsBridge script when a
 * page finishes and hands every event to the real client, if one is set.
 */
public class ViewClientProxy extends WebViewClient {
    private WebViewClient realClient;

    public ViewClientProxy(WebViewClient realClient) {
        this.realClient = realClient;
    }

    public void setRealClient(WebViewClient realClient) {
        this.realClient = realClient;
    }

    public WebViewClient getRealClient() {
        return realClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // With no real client, super returns false, so the WebView loads the URL itself.
        return realClient != null ? realClient.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return realClient != null ? realClient.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (realClient != null) {
            realClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished page, before the real client's onPageFinished, and only for views
        // implementing BridgeProvider; a new page starts without the script from the previous one.
        if (view instanceof BridgeProvider) {
            ((BridgeProvider) view).getBridge().injectScript(BridgeConstants.INJECT_SCRIPT);
        }
        if (realClient != null) {
            realClient.onPageFinished(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // super returns null here, meaning the WebView fetches the resource normally.
        return realClient != null ? realClient.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (realClient != null) {
            realClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (realClient != null) {
            realClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (realClient != null) {
            realClient.onReceivedSslError(view, handler, error);
        } else {
            // WebViewClient's default cancels the handler, so without a real client a page with a
            // certificate error does not load.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
