/*
 * Parses each prompt message as JSON and sends it down one of four paths. The request types hand a
 * NetworkCallback to HybridApp; its answer later reaches the page through
 * NativeBridgeHelper.callJs. The event type goes to the EventView, and every other type is
 * answered synchronously by callNativeApi. release() drops all references, after which prompts and
 * late callbacks do nothing.
 */
package com.nearme.webplus.jsbridge;

import android.text.TextUtils;

import com.nearme.webplus.event.EventView;
import com.nearme.webplus.util.PlusUtils;
import com.nearme.webplus.util.WebLog;
import com.nearme.webplus.webview.NativeBridgeHelper;
import com.nearme.webplus.webview.PlusWebView;

import network.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

import router.HybridApp;

/**
 * The prompt bridge of a PlusWebView. A page sends prompt(JSON) with "type" and its arguments:
 * "fetch_data" and "post_data" run the request through the app and call the page function named
 * in "name" with the body; "manage_native_event" adds ("value" 1) or removes (2) the event "id";
 * any other type goes to the app's native API and its answer is the prompt's result.
 */
public class PlusJsBridge implements JsBridgeApi {
    private static final String TAG = "PlusJsBridge";
    public static final String TYPE_FETCH = "fetch_data";
    public static final String TYPE_POST = "post_data";
    public static final String TYPE_MANAGE_EVENT = "manage_native_event";

    private HybridApp hybridApp;
    private PlusWebView webView;
    private EventView eventView;
    private NativeBridgeHelper nativeBridgeHelper;

    public PlusJsBridge(HybridApp hybridApp, PlusWebView webView, EventView eventView,
                        NativeBridgeHelper nativeBridgeHelper) {
        this.hybridApp = hybridApp;
        this.webView = webView;
        this.eventView = eventView;
        this.nativeBridgeHelper = nativeBridgeHelper;
    }

    @Override
    public String handlePrompt(String msg) {
        // After release() hybridApp is null, so every prompt from then on returns null.
        if (hybridApp == null || TextUtils.isEmpty(msg)) {
            return null;
        }
        JSONObject json;
        try {
            // A message that is not JSON is logged and gets null rather than an exception.
            json = new JSONObject(msg);
        } catch (JSONException e) {
            WebLog.log(TAG, "not a bridge call: " + msg);
            return null;
        }
        // optString returns "" for a missing key, so a message without "type" matches no constant
        // and goes to callNativeApi.
        String type = json.optString(PlusUtils.KEY_TYPE);
        String url = json.optString(PlusUtils.KEY_URL);
        String function = json.optString(PlusUtils.KEY_NAME);
        if (TYPE_FETCH.equals(type)) {
            // Returns null at once; the data arrives later through pageCallback.
            hybridApp.fetchData(url, pageCallback(function));
            return null;
        }
        if (TYPE_POST.equals(type)) {
            hybridApp.postData(url, json.optString(PlusUtils.KEY_VALUE), pageCallback(function));
            return null;
        }
        if (TYPE_MANAGE_EVENT.equals(type)) {
            if (eventView != null) {
                // optInt gives 0 for a missing key, and sendEvent ignores action 0. The event
                // carries no payload.
                eventView.sendEvent(json.optInt(PlusUtils.KEY_ID), json.optInt(PlusUtils.KEY_VALUE), null);
            }
            return null;
        }
        return hybridApp.callNativeApi(json);
    }

    /**
     * Success and error both call the same page function, so the page tells them apart only by the
     * string it receives.
     */
    private NetworkCallback<String> pageCallback(final String function) {
        return new NetworkCallback<String>() {
            @Override
            public void onResponse(String response) {
                callPage(function, response);
            }

            @Override
            public void onError(String message) {
                callPage(function, message);
            }
        };
    }

    private void callPage(String function, String data) {
        // Without a function name the result is dropped. After release() the helper is null, so
        // answers that arrive late are dropped too.
        if (nativeBridgeHelper != null && !TextUtils.isEmpty(function)) {
            nativeBridgeHelper.callJs(function, data);
        }
    }

    public void evaluateJs(String js) {
        if (nativeBridgeHelper != null) {
            nativeBridgeHelper.evaluate(js);
        }
    }

    public void release() {
        hybridApp = null;
        webView = null;
        eventView = null;
        nativeBridgeHelper = null;
    }
}
