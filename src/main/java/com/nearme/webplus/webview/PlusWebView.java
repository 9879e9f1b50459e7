/*
 * Abstract base that wires the hybrid pieces onto the nested-scroll WebView and leaves per-page
 * switches and interceptors to subclasses. initialize must run first. It applies BaseWebView's
 * settings, which also let loadUrl accept URLs, and then builds the native bridge helper, an event
 * view that calls into page JS, the PlusWebViewClient, the PlusJsBridge and a chrome client, and
 * installs both clients. destroy releases the JS bridge before BaseWebView's teardown. loadUrl
 * records the first URL as mainUrl and lets UrlUtils.interceptLoad take over a load.
 */
package com.nearme.webplus.webview;

import router.HybridApp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.nearme.webplus.connect.INetRequestEngine;
import com.nearme.webplus.event.EventView;
import com.nearme.webplus.event.WebEventViewImpl;
import com.nearme.webplus.jsbridge.PlusJsBridge;
import com.nearme.webplus.util.UrlUtils;
import com.nearme.webplus.util.PlusUtils;

import fullscreen.FullScreenBridge;
import intercept.ReplaceInterceptor;
import intercept.RequestInterceptor;

import org.json.JSONObject;

import webclient.WebClientConfig;

public abstract class PlusWebView extends NestedScrollWebView {

    public abstract boolean getCacheEnable();

    public abstract boolean getNativeWebRequestEnable();

    public abstract ReplaceInterceptor getReplaceIntercepter();

    public abstract RequestInterceptor getRequestIntercepter();

    protected HybridApp hybridApp = null;
    // 设置这是否loadJS的一个flag
    private boolean loadJs = true;
    private PlusJsBridge jsBridge;
    private NativeBridgeHelper nativeBridgeHelper;
    protected PlusWebChromeClient chromeClient;
    protected PlusWebViewClient webViewClient;
    private EventView eventView;
    /**
     * Read only in initialize, so setFullScreenBridge must be called before initialize to reach
     * the chrome client.
     */
    private FullScreenBridge fullScreenBridge;
    private boolean jumpFromOutside = false;
    private String mainUrl;

    public PlusWebView(Context context) {
        super(context);
    }

    public PlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(HybridApp hybridApp, WebClientConfig webClientConfig,
                           INetRequestEngine netRequestEngine) {
        super.initWebSettings();
        this.hybridApp = hybridApp;

        nativeBridgeHelper = new NativeBridgeHelper(this);
        eventView = new WebEventViewImpl(this) {
            @Override
            public void notifyWeb(int eventCode, JSONObject obj) {
                // Calls window.nativeEventManager only if the page defines it. For example,
                // eventCode 5 with {"a":1} yields
                // if(window.nativeEventManager){window.nativeEventManager(5, {"a":1})}.
                String callbackJs;
                if (obj == null) {
                    callbackJs = "if(window.nativeEventManager){window.nativeEventManager("
                            + (eventCode) + ")}";
                } else {
                    callbackJs = "if(window.nativeEventManager){window.nativeEventManager("
                            + (eventCode) + ", " + obj + ")}";
                }
                PlusWebView.this.executeJs(callbackJs);
            }

            @Override
            public void onEventAdded(int eventCode) {
                super.onEventAdded(eventCode);
                // Reports the added event code to the app with the value 1; removal below reports
                // 2.
                PlusUtils.invokeActionWithArgs(hybridApp, "manage_native_event", eventCode, null, null, 1, null);
            }

            @Override
            public void onEventRemoved(int eventCode) {
                super.onEventRemoved(eventCode);
                PlusUtils.invokeActionWithArgs(hybridApp, "manage_native_event", eventCode, null, null, 2, null);
            }
        };
        webViewClient = new PlusWebViewClient(hybridApp, webClientConfig,
                netRequestEngine);

        jsBridge = new PlusJsBridge(hybridApp, this, eventView, nativeBridgeHelper);
        if(fullScreenBridge != null){
            chromeClient = new PlusWebChromeClient(hybridApp, jsBridge, fullScreenBridge);
        } else {
            chromeClient = new PlusWebChromeClient(hybridApp, jsBridge);
        }

        // These calls go through JSBridgeWebView's setters, so its proxies hold the clients
        // instead of the clients replacing the proxies.
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(chromeClient);
    }

    @Override
    public void destroy() {
        webViewClient = null;
        chromeClient = null;
        // jsBridge is set only in initialize, so destroy needs initialize to have run first.
        jsBridge.release();
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        if (!isAlive() || TextUtils.isEmpty(url)) { return; }
        // Set from the first non-empty URL accepted while alive, before interception is checked,
        // so an intercepted first URL still becomes mainUrl.
        if (TextUtils.isEmpty(mainUrl)) {
            mainUrl = url;
        }
        if (UrlUtils.interceptLoad(hybridApp, url)) {
            return;
        }
        super.loadUrl(url);
    }

    public void sendNativeEvent(int eventCode, JSONObject obj) {
        eventView.sendEvent(eventCode, 3, obj);
    }

    public void executeJs(String jsString) {
        jsBridge.evaluateJs(jsString);
    }

    public boolean isLoadJs() {
        return loadJs;
    }

    /**
     * 设置是否加载JS文件
     */
    public void setLoadJS(boolean loadJs) {
        this.loadJs = loadJs;
    }

    public void setJumpFromOutside(boolean isFromOutSide) {
        jumpFromOutside = isFromOutSide;
    }

    public void setFullScreenBridge(FullScreenBridge fullScreenBridge) {
        this.fullScreenBridge = fullScreenBridge;
    }

    public String getMainUrl() {
        return mainUrl;
    }

}
