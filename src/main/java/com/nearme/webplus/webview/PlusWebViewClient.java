/*
 * Serves page resources and decides navigation for a PlusWebView. shouldInterceptRequest tries a
 * chain of sources and returns the first non-null response. Returning null hands the request back
 * to the WebView. Native fetching reads the settings from WebPlusManager for the cache lifetime,
 * and the optional WebClientConfig stores the bodies by URL.
 */
package com.nearme.webplus.webview;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nearme.webplus.WebPlusManager;
import com.nearme.webplus.connect.INetRequestEngine;
import com.nearme.webplus.util.UrlUtils;
import com.nearme.webplus.util.HttpUtils;
import com.nearme.webplus.util.WebLog;

import java.io.ByteArrayInputStream;

import intercept.ReplaceInterceptor;
import intercept.RequestInterceptor;
import router.HybridApp;
import webclient.WebClientConfig;
import webengine.EngineResponse;

/**
 * The WebViewClient of a PlusWebView. Resource requests are answered, in order, by
 * webResourceReplace, by the view's replace interceptor, and (when the view allows native
 * requests) by the app's network engine with the cache; otherwise by the WebView itself.
 * Navigation to app links goes to the app.
 */
public class PlusWebViewClient extends WebViewClient {
    private static final String TAG = "PlusWebViewClient";
    private final HybridApp hybridApp;
    private final WebClientConfig cache;
    private final INetRequestEngine netRequestEngine;
    /**
     * A public field the caller assigns. It is checked before anything else and works for any
     * WebView, not only a PlusWebView.
     */
    public ReplaceInterceptor webResourceReplace;

    public PlusWebViewClient(HybridApp hybridApp, WebClientConfig webClientConfig,
                             INetRequestEngine netRequestEngine) {
        this.hybridApp = hybridApp;
        this.cache = webClientConfig;
        this.netRequestEngine = netRequestEngine;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads funnel into overrideUrl, so old and new WebView versions decide
        // navigation the same way.
        return overrideUrl(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return overrideUrl(view, url);
    }

    private boolean overrideUrl(WebView view, String url) {
        if (view instanceof PlusWebView) {
            RequestInterceptor interceptor = ((PlusWebView) view).getRequestIntercepter();
            // The view's own request interceptor goes first. If it returns true, the load is
            // cancelled; otherwise UrlUtils sends non-web schemes to the app.
            if (interceptor != null && interceptor.intercept(view, url)) {
                return true;
            }
        }
        return UrlUtils.interceptLoad(hybridApp, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (webResourceReplace != null) {
            WebResourceResponse response = webResourceReplace.replace(request);
            if (response != null) {
                return response;
            }
        }
        // A plain WebView gets only webResourceReplace; a null response lets the WebView load the
        // resource itself.
        if (!(view instanceof PlusWebView)) {
            return null;
        }
        PlusWebView plusWebView = (PlusWebView) view;
        ReplaceInterceptor replaceInterceptor = plusWebView.getReplaceIntercepter();
        if (replaceInterceptor != null) {
            WebResourceResponse response = replaceInterceptor.replace(request);
            if (response != null) {
                return response;
            }
        }
        String url = request.getUrl().toString();
        String scheme = request.getUrl().getScheme();
        // The native path takes only GET requests over http or https, and only when the view
        // allows it and an engine exists. POST bodies, file: and data: URLs stay with the WebView.
        if (!plusWebView.getNativeWebRequestEnable() || netRequestEngine == null
                || !"GET".equalsIgnoreCase(request.getMethod())
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return null;
        }
        // The cache is used only if the view enables it and a WebClientConfig was given.
        return fetch(url, request, plusWebView.getCacheEnable() && cache != null);
    }

    private WebResourceResponse fetch(String url, WebResourceRequest request, boolean useCache) {
        // A cache hit returns the stored bytes without touching the network.
        byte[] body = useCache ? cache.<String, byte[]>get(url) : null;
        if (body == null) {
            EngineResponse response = netRequestEngine.requestSync(url, request.getRequestHeaders());
            // A failed or empty response returns null, so the WebView loads the resource itself.
            if (response == null || response.getBody() == null) {
                WebLog.log(TAG, "native request failed: " + url);
                return null;
            }
            body = response.getBody();
            if (useCache) {
                // With a cacheDuration of 3600000 ms, the body is stored for 3600 seconds.
                long seconds = WebPlusManager.getInstance().getSettings().getCacheDuration() / 1000;
                cache.put(url, body, (int) seconds);
            }
        }
        // The type comes from the URL's extension, and the charset is set to UTF-8 whenever the
        // type is non-empty.
        String mimeType = HttpUtils.getMimeType(url);
        return new WebResourceResponse(mimeType, TextUtils.isEmpty(mimeType) ? null : "UTF-8",
                new ByteArrayInputStream(body));
    }
}
