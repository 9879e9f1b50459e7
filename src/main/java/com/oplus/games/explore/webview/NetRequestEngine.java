/*
 * Serves the web engine's synchronous network requests. It fetches through WebRequests and wraps
 * the result as an EngineResponse holding the body and headers. It returns null when there is
 * nothing to return.
 */
package com.oplus.games.explore.webview;

import android.util.Log;

import webengine.EngineResponse;

import com.nearme.webplus.connect.INetRequestEngine;
import com.nearme.webplus.util.HttpUtils;
import com.nearme.webplus.util.WebLog;

import net.jalvovia.NetResponse;

import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * 网络请求引擎
 */
public class NetRequestEngine implements INetRequestEngine {

    /**
     * 网络请求接口
     */
    @Override
    public EngineResponse requestSync(String url, Map<String, String> headers) {
        // Only the url reaches fetchData; the headers argument is not passed on.
        NetResponse response = WebRequests.fetchData(url);
        return toEngineResponse(response);
    }

    /**
     * unused
     */
    private EngineResponse executeRequest(String url, Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient();
        okhttp3.Request request;
        Log.d("NetRequestEngine", "requestSync request:" + url + ", mimetype:" + HttpUtils.getMimeType(url));
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url);

        if (headers != null && headers.size() > 0) {
            builder.headers(Headers.of(headers));
        }
        try {
            request = builder.build();
            WebLog.log("NetRequestEngine", "reuqest:" + url + ", mimetype:" + HttpUtils.getMimeType(url) + "\n" + request.headers());
            okhttp3.Response response = client.newCall(request).execute();
            WebLog.log("NetRequestEngine", "response:" + response.code() + "," + url + "\n" + response.headers().toString());
            if (null != response.body()) {
                byte[] bytes = response.body().bytes();
                return new EngineResponse(bytes, HttpUtils.flattenHeaders(response.headers().toMultimap()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an EngineResponse only when the response, its body and its header map are all
     * non-null. A missing body, missing headers, or an IOException while reading the body yields
     * null, which requestSync passes straight back.
     */
    private EngineResponse toEngineResponse(NetResponse response) {
        try {
            if (null != response) {
                byte[] body = response.getBody();
                Map<String, String> headers = response.headers;
                if (null != body && null != headers) {
                    return new EngineResponse(body, headers);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
