package com.nearme.webplus.webview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Runs scripts in a PlusWebView from any thread, on the main thread as WebView wants.
 */
public class NativeBridgeHelper {
    private final PlusWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeBridgeHelper(PlusWebView webView) {
        this.webView = webView;
    }

    public void evaluate(final String js) {
        if (TextUtils.isEmpty(js)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run(js);
        } else {
            mainHandler.post(() -> run(js));
        }
    }

    private void run(String js) {
        if (webView.isAlive()) {
            webView.evaluateJavascript(js, null);
        }
    }

    /**
     * Calls the page function with data as one string argument, e.g. cb("{\"a\":1}").
     */
    public void callJs(String function, String data) {
        evaluate(function + "(" + JSONObject.quote(data == null ? "" : data) + ")");
    }
}
