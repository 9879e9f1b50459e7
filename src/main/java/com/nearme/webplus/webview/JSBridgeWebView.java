/*
 * WebView that owns a JsBridge bound to itself and keeps the platform's two client slots filled
 * with proxy objects. The constructor installs the proxies once through the superclass setters.
 * The overridden setters then only hand the caller's client to a proxy, so later setWebViewClient
 * or setWebChromeClient calls never replace the proxies. Bridge objects are registered through the
 * bridge engine, and both registration methods return this for chaining.
 */
package com.nearme.webplus.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.jsbridge.BridgeProvider;
import com.heytap.jsbridge.ChromeClientProxy;
import com.heytap.jsbridge.JsBridge;
import com.heytap.jsbridge.JsBridgeCore;
import com.heytap.jsbridge.ViewClientProxy;
import com.heytap.jsbridge.WebViewEngine;

public class JSBridgeWebView extends WebView implements BridgeProvider {
    /**
     * Field initializers run after the WebView constructor returns and before the rest of the
     * constructor body, so the bridge and both proxies exist when the proxies are installed.
     */
    private final JsBridge bridge = new JsBridge.Builder()
            .setWebViewProxy(new WebViewEngine(this))
            .setWrapResult(false)
            .build();

    private final ViewClientProxy webViewClientHelper = new ViewClientProxy(null);
    private final ChromeClientProxy webChromeClientHelper = new ChromeClientProxy(null);

    public JSBridgeWebView(@NonNull Context context) {
        this(context, null);
    }

    public JSBridgeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(webViewClientHelper);
        super.setWebChromeClient(webChromeClientHelper);
    }

    /**
     * defStyle is not passed on; this constructor delegates to the two-argument one.
     */
    public JSBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    public void setWebViewClient(@Nullable WebViewClient client) {
        webViewClientHelper.setRealClient(client);
    }

    @Override
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        webChromeClientHelper.setRealClient(client);
    }

    public WebViewClient getRealWebViewClient() {
        return webViewClientHelper.getRealClient();
    }

    public WebChromeClient getRealWebChromeClient() {
        return webChromeClientHelper.getRealClient();
    }

    public JSBridgeWebView addBridgeObject(Object object) {
        bridge.getEngine().dispatchEvent(object);
        return this;
    }

    public JSBridgeWebView registerBridgeObject(String name, Object object) {
        bridge.getEngine().register(name, object);
        return this;
    }

    @Override
    public JsBridgeCore getBridge() {
        return bridge.getEngine();
    }
}
