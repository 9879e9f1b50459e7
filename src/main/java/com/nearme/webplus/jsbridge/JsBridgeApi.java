package com.nearme.webplus.jsbridge;

/**
 * Answers a page's prompt() message, which carries a call to the app.
 */
public interface JsBridgeApi {
    String handlePrompt(String msg);
}
