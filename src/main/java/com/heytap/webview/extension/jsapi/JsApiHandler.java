package com.heytap.webview.extension.jsapi;

/**
 * Runs one page call and answers it through the callback.
 */
public interface JsApiHandler {
    void execute(JsApiHost fragment, JsApiArguments apiArguments, JsApiCallback callback);
}
