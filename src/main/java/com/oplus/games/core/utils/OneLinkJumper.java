package com.oplus.games.core.utils;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import logging.Logger2;

public class OneLinkJumper {

    private static volatile OneLinkJumper instance;
    private String pendingUrl;

    public OneLinkJumper(){
        marketPrefix = "market://details?id=";
    }
    public static OneLinkJumper getInstance() {
        if (instance == null) {
            synchronized (OneLinkJumper.class) {
                if (instance == null) {
                    instance = new OneLinkJumper();
                }
            }
        }
        return instance;
    }

    public interface JumpCallback {
        /**
         * @param marketUrl 完整market地址
         * @param pkgName  应用包名
         */
        void onResult(String marketUrl, String pkgName);
    }

    private static final String TAG = "OneLinkJumperUtils";

    private final String marketPrefix;

    /**
     * Redirects are not followed, so the Location header of a 301 or 302 can be read. Only a
     * redirect to a market URL calls back with data. 403, 404, 500, 502 and exceptions call back
     * with empty strings. Every other outcome makes no call. Only the callback of the jump that
     * started this query is called.
     */
    private void queryRedirect(String targetUrl, JumpCallback callback) {

        HttpURLConnection connection = null;
        try {
            URL url = new URL(targetUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            Logger2.debug(TAG, "responseCode=" + code);
            if (code == 301 || code == 302) {
                String redUrl = connection.getHeaderField("Location");
                if (redUrl != null && !TextUtils.isEmpty(redUrl)) {
                    if (redUrl.startsWith(marketPrefix)) {
                        Logger2.debug(TAG, "redUrl=" + redUrl);
                        if (callback != null) {
                            callback.onResult(redUrl, extractPackageId(redUrl));
                        }
                    }
                }
            }
            if (code == 403 || code == 404 || code == 502 || code == 500) {
                if (callback != null) {
                    callback.onResult("", "");
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            if (callback != null) {
                callback.onResult("", "");
            }
        }
    }

    private void runQuery(String url, JumpCallback callback) {
        queryRedirect(url, callback);
    }

    private String extractPackageId(String redUrl) {
        if (TextUtils.isEmpty(redUrl)) {
            return "";
        }
        if (!redUrl.startsWith("market://details?id=")) {
            return "";
        }

        // start is always 0 here, because of the startsWith check above.
        int start = redUrl.indexOf("market://details?id=");
        if (start < 0) {
            return "";
        }

        // 没有其他参数时取到末尾
        int end = redUrl.indexOf("&");
        if (end < 0) {
            return redUrl.substring(start + 20);
        }
        return redUrl.substring(start + 20, end);

    }

    /**
     * An empty URL is ignored. Each call's query reports to that call's callback, even while an
     * earlier query is still running. The request runs on the background executor, never on the
     * caller's thread.
     */
    public void jumpTo(String oneLinkUrl, JumpCallback callback) {
        if (TextUtils.isEmpty(oneLinkUrl)) {
            return;
        }

        this.pendingUrl = oneLinkUrl;
        Runnable runnable = () -> runQuery(oneLinkUrl, callback);
        BackgroundExecutor2.getExecutor().execute(runnable);
    }

}
