package com.nearme.webplus.util;

import org.json.JSONException;
import org.json.JSONObject;

import router.HybridApp;

/**
 * Hands library events (title, progress, events, file chooser, close) to the app's native API as
 * the same JSON a page sends: {"type": action, "id", "url", "name", "value", "args"}.
 */
public class PlusUtils {
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    public static final String KEY_VALUE = "value";
    public static final String KEY_ARGS = "args";

    /**
     * Version of the base html bundled with the library; no base html is registered, so local
     * pages ("hb=1") never replace remote ones.
     */
    private static int baseHtmlVersion = 0;

    public static String invokeAction(HybridApp router, String action) {
        return invokeActionWithArgs(router, action, null, null, null, null, null);
    }

    /**
     * @return the native API's answer, or null without a router
     */
    public static String invokeActionWithArgs(HybridApp router, String action, Object id, String url,
                                              String name, Object value, JSONObject args) {
        if (router == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TYPE, action);
            json.putOpt(KEY_ID, id);
            json.putOpt(KEY_URL, url);
            json.putOpt(KEY_NAME, name);
            json.putOpt(KEY_VALUE, value);
            json.putOpt(KEY_ARGS, args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return router.callNativeApi(json);
    }

    public static int getBaseHtmlVersion() {
        return baseHtmlVersion;
    }
}
