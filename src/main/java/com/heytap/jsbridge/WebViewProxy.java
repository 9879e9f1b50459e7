package com.heytap.jsbridge;

import android.content.Context;

import androidx.annotation.Nullable;

public interface WebViewProxy {

    Object getWebView();

    void loadUrl(String url);

    String getUrl();

    Context getContext();

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String objectName);

    /**
     * @param script call js functions
     * @param callback js function result
     */
    void evaluateJavascript(String script, @Nullable ResponseCallback callback);

}
