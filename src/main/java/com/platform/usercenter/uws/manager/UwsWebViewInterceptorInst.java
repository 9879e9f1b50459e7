/*
 * Serves a web view's request from another address. The request's URL goes through
 * UwsUrlUtil.getGrayUrl, that address is fetched with HttpURLConnection, and the body is handed
 * back to the web view as the response.
 */
package com.platform.usercenter.uws.manager;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.util.UwsUrlUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads a page's gray (trial) release in place of the page that the web view asked for. */
public final class UwsWebViewInterceptorInst {
    private static final UwsWebViewInterceptorInst INSTANCE = new UwsWebViewInterceptorInst();

    public static UwsWebViewInterceptorInst getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse interceptRequest(Context context, WebResourceRequest request) {
        try {
            // Only the URL is carried over; the request's method and headers are not passed to the
            // new connection.
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    UwsUrlUtil.getGrayUrl(request.getUrl().toString())).openConnection();
            String type = connection.getContentType();
            // The MIME type is the Content-Type without its parameters; for example, "text/html;
            // charset=UTF-8" gives "text/html". A missing header falls back to text/html, and the
            // encoding is always UTF-8 whatever charset the header names.
            String mime = type == null ? "text/html" : type.split(";")[0].trim();
            return new WebResourceResponse(mime, "UTF-8", connection.getInputStream());
        } catch (IOException e) {
            UCLogUtil.e("UwsWebViewInterceptorInst", e);
            // Returning null from shouldInterceptRequest makes the web view load the original
            // request itself.
            return null;
        }
    }
}
