/*
 * Object exposed to the page as _jsBridge; the injected script's callApi reaches Java through
 * newCall. Listing APIs, creating requests and releasing are all delegated to the wrapped
 * JsClient.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.List;

@JsExposed
@JsInterfaceName(BridgeConstants.BRIDGE_NAME)
@JsExposed2
public final class JsBridgeHandler {
    private final JsClient client;

    public JsBridgeHandler(JsClient client) {
        this.client = client;
    }

    @JsSecure
    @JsExposed
    public List<JsApi> getApis() {
        return client.getApis();
    }

    @JsSecure
    @JsExposed
    public void release() {
        client.release();
    }

    @JavascriptInterface
    @JsSecure
    @JsCallable
    public String newCall(String method, String parameters, String callbackId) {
        Request2 request = client.newRequest(method, parameters);
        // The script passes an empty id when no function callback was given. Only a BaseRequest2
        // can hold an id.
        if (!TextUtils.isEmpty(callbackId) && request instanceof BaseRequest2) {
            ((BaseRequest2) request).setCallbackId(callbackId);
        }
        // The returned string goes straight back to the script's callApi, which parses it with
        // toObj.
        return request.execute();
    }
}
