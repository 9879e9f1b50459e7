package com.nearme.webplus.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import router.HybridApp;

/**
 * URL helpers of the hybrid views.
 */
public class UrlUtils {

    /**
     * URLs of other schemes than the web's are app links: they go to the native API's
     * "jump_by_url" and the WebView does not load them.
     */
    public static boolean interceptLoad(HybridApp router, String url) {
        if (TextUtils.isEmpty(url) || router == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "javascript":
            case "about":
            case "data":
                return false;
            default:
                PlusUtils.invokeActionWithArgs(router, "jump_by_url", null, url, null, null, null);
                return true;
        }
    }

    /**
     * Query parameters, decoded; the last value wins for a repeated name.
     */
    public static HashMap<String, String> parseUrlParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The path with its query, e.g. "/a/b.html?x=1" for "https://host/a/b.html?x=1".
     */
    public static String getUrlPath(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        return TextUtils.isEmpty(query) ? path : path + "?" + query;
    }
}
