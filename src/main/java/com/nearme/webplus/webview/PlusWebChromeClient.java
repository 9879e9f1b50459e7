/*
 * Routes WebView page events to the hosting HybridApp and to the bridges. Close, progress, title
 * and file-chooser requests become named PlusUtils actions on the HybridApp. JS prompts are
 * answered by a JsBridgeApi only for URLs that SafeUrlChecker accepts. Video full screen is handed
 * to an optional FullScreenBridge. A file request stores its callback and invokes open_filechooser
 * with a ResultCallback, and notifyFileResult then delivers the chosen Uri and clears the stored
 * callback.
 */
package com.nearme.webplus.webview;

import router.HybridApp;

import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nearme.webplus.ResultCallback;
import com.nearme.webplus.jsbridge.JsBridgeApi;
import com.nearme.webplus.util.WhiteListLog;
import com.nearme.webplus.util.PlusUtils;
import com.nearme.webplus.util.SafeUrlChecker;

import fullscreen.FullScreenBridge;
import fullscreen.VideoFullScreenBridge;

public class PlusWebChromeClient extends WebChromeClient {

    private HybridApp mHybridApp;
    private JsBridgeApi mJSBridge;
    private FullScreenBridge fullScreenBridge;
    private WebView webView;
    /**
     * Pending chooser callbacks in single-Uri and Uri-array form. notifyFileResult serves
     * mUploadMessage first and clears only the one it used.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadFilePaths;
    /**
     * Non-null while a custom view is shown; it is cleared on hide.
     */
    private CustomViewCallback videoViewCallback;

    public PlusWebChromeClient(HybridApp hybridApp, JsBridgeApi jsBridge) {
        mHybridApp = hybridApp;
        mJSBridge = jsBridge;
    }

    @Override
    public void onCloseWindow(WebView window) {
        PlusUtils.invokeAction(mHybridApp, "close_page");
    }

    @Override
    public void onHideCustomView() {
        // Tells the WebView the custom view is gone before dropping the callback.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
            videoViewCallback = null;
        }
        // Only a VideoFullScreenBridge is asked to leave full screen here.
        if (fullScreenBridge != null && fullScreenBridge instanceof VideoFullScreenBridge) {
            fullScreenBridge.hideFullScreen();
            fullScreenBridge.onFullScreenChanged(false);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String msg, String defaultValue, JsPromptResult result) {

        boolean urlSafe = SafeUrlChecker.getInstance().isSafeUrl(url);
        WhiteListLog.log("SafeHostWhiteList", "call onJsPrompt"
                + ", isSafeUrl = " + urlSafe
                + ", url = " + url
                + ", msg = " + msg
                + ", defaultValue = " + defaultValue);

        // Cancelling and returning true answers the page's prompt call with null and shows no
        // default dialog.
        if (!urlSafe) {
            result.cancel();
            return true;
        }

        // A WebView that implements JsBridgeApi handles its own prompts. Otherwise the bridge from
        // the constructor is used, and with neither the prompt is cancelled. Every path returns
        // true.
        if (view instanceof JsBridgeApi) {
            String promptValue = ((JsBridgeApi) view).handlePrompt(msg);
            result.confirm(promptValue);
        } else {
            if (mJSBridge != null) {
                String promptValue = mJSBridge.handlePrompt(msg);
                result.confirm(promptValue);
            } else {
                result.cancel();
            }
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The progress value goes in the fourth argument slot; onReceivedTitle uses the same slot
        // for the title.
        PlusUtils.invokeActionWithArgs(mHybridApp, "progress_changed", null, null, null, newProgress, null);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        PlusUtils.invokeActionWithArgs(mHybridApp, "receive_title", null, null, null, title, null);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A show request while a custom view is already shown only dismisses the current one and
        // returns, so the new view is not shown. Without a fullScreenBridge nothing is shown and
        // the callback is not kept.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
            videoViewCallback = null;
            return;
        }

        if (fullScreenBridge != null) {
            fullScreenBridge.showFullScreen(view);
            videoViewCallback = callback;
            fullScreenBridge.onFullScreenChanged(true);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that this client will answer filePathCallback, which
        // notifyFileResult does.
        mUploadFilePaths = filePathCallback;
        openFileChooser();
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        openFileChooser();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        openFileChooser();
    }

    public PlusWebChromeClient(HybridApp hybridApp, JsBridgeApi jsBridge, FullScreenBridge fullScreenBridge) {
        this(hybridApp, jsBridge);
        this.fullScreenBridge = fullScreenBridge;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        openFileChooser();
    }

    private void openFileChooser() {

        PlusUtils.invokeActionWithArgs(mHybridApp, "open_filechooser", new ResultCallback() {
            @Override
            public void callback(Object result) {
                // The result must be a Uri or null; any other type throws ClassCastException here.
                notifyFileResult((Uri) result);
            }
        }, null, null, null, null);
    }

    private void notifyFileResult(Uri uri) {
        if (mUploadMessage != null) {
            // A null Uri still reaches the callback as null, which ends the request. A chosen Uri
            // is wrapped in a one-element array for the array form.
            if (uri == null) {
                mUploadMessage.onReceiveValue(null);
            } else {
                mUploadMessage.onReceiveValue(uri);
            }
            mUploadMessage = null;
        } else if (mUploadFilePaths != null) {
            if (uri == null) {
                mUploadFilePaths.onReceiveValue(null);
            } else {
                mUploadFilePaths.onReceiveValue(new Uri[]{uri});
            }
            mUploadFilePaths = null;
        }
    }

}
