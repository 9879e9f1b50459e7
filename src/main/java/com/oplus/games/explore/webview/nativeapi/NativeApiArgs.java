/*
 * Static readers for a bridge call's JSON; each one returns null when given a null object.
 */
package com.oplus.games.explore.webview.nativeapi;

import com.nearme.webplus.util.PlusUtils;

import org.json.JSONObject;

/**
 * Reads a native API call: {"type": api, "url", "name", "value", "args": {...}}. Absent keys give
 * null.
 */
public class NativeApiArgs {

    /**
     * isNull is true for an absent key and for a JSON null, so both give null and never the text
     * optString would return.
     */
    private static String optString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public static String getApiName(JSONObject json) {
        return optString(json, PlusUtils.KEY_TYPE);
    }

    public static String getUrl(JSONObject json) {
        return optString(json, PlusUtils.KEY_URL);
    }

    public static String getName(JSONObject json) {
        return optString(json, PlusUtils.KEY_NAME);
    }

    public static String getValue(JSONObject json) {
        return optString(json, PlusUtils.KEY_VALUE);
    }

    /**
     * A missing key, or a value that is not an object, gives null.
     */
    public static JSONObject getArgs(JSONObject json) {
        return json == null ? null : json.optJSONObject(PlusUtils.KEY_ARGS);
    }
}
