package com.nearme.webplus.connect;

import java.util.Map;

import webengine.EngineResponse;

/**
 * Fetches a page resource through the app's network stack, on the calling thread.
 */
public interface INetRequestEngine {

    /**
     * @return the response, or null when the request failed
     */
    EngineResponse requestSync(String url, Map<String, String> headers);
}
