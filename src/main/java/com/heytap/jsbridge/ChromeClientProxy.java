/*
 * Forwards WebChromeClient callbacks to a real client that can be replaced. When none is set, the
 * void callbacks do nothing and the boolean ones fall back to the base class, so the WebView keeps
 * its default handling.
 */
package com.heytap.jsbridge;

import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient a bridge WebView keeps installed; it hands every event to the real client,
 * if one is set.
 */
public class ChromeClientProxy extends WebChromeClient {
    /**
     * Not final, so setRealClient can swap the target while the proxy stays installed on the
     * WebView; the change applies from the next callback.
     */
    private WebChromeClient realClient;

    /**
     * realClient may be null here, and every callback checks it before forwarding.
     */
    public ChromeClientProxy(WebChromeClient realClient) {
        this.realClient = realClient;
    }

    public void setRealClient(WebChromeClient realClient) {
        this.realClient = realClient;
    }

    public WebChromeClient getRealClient() {
        return realClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Without a real client, progress updates are dropped; nothing is kept for a client set
        // later.
        if (realClient != null) {
            realClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (realClient != null) {
            realClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With no real client, the custom view request is ignored and this proxy never invokes the
        // callback.
        if (realClient != null) {
            realClient.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (realClient != null) {
            realClient.onHideCustomView();
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (realClient != null) {
            realClient.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The real client's return value passes through unchanged; true tells the WebView that the
        // client handles the dialog and will confirm or cancel result itself.
        return realClient != null ? realClient.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return realClient != null ? realClient.onJsConfirm(view, url, message, result)
                : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return realClient != null ? realClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return realClient != null ? realClient.onConsoleMessage(consoleMessage)
                : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Without a real client, the base class's result is returned and filePathCallback is not
        // called from here.
        return realClient != null ? realClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
