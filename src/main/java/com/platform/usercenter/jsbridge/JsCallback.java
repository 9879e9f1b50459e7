package com.platform.usercenter.jsbridge;

/** The web page's callback that a JS handler answers through. */
public interface JsCallback {
}
