package com.heytap.webview.extension.jsapi;

import org.json.JSONObject;

/**
 * Answer of a page call. onSuccess and onError wrap the result as {"code", "msg", "data"} and
 * hand it to invoke, which delivers it to the page.
 */
public interface JsApiCallback {

    void onSuccess(JSONObject data);

    void onError(Object code, String message);

    void invoke(Object result);

    default void onSuccess() {
        onSuccess(new JSONObject());
    }
}
