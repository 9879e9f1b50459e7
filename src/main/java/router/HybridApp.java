package router;

import network.NetworkCallback;

import org.json.JSONObject;

/**
 * The app side of a hybrid page: page requests through the app's network stack and the native
 * API, which takes a JSON description of the call ("type", "url", "name", "value", "args").
 */
public interface HybridApp {

    void fetchData(String url, NetworkCallback<String> callback);

    void postData(String url, String body, NetworkCallback<String> callback);

    /**
     * @return the answer for the page, or null
     */
    String callNativeApi(JSONObject apiDescription);
}
