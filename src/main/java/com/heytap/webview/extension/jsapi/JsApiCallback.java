package com.heytap.webview.extension.jsapi;

import org.json.JSONObject;

/**
 * Answer of a page call. onSuccess and onError wrap the result as {"code", "msg", "data"} and
 * hand it to invoke, which delivers it to the page.
 */
public interface JsApiCallback {

    void onSuccess(JSONObject obj);

    void onError(Object code, String message);

    void invoke(Object obj);

    default void onSuccess() {
        onSuccess(new JSONObject());
    }
}
