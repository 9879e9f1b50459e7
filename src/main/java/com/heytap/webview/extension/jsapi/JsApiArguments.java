package com.heytap.webview.extension.jsapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The JSON arguments of a page call.
 */
public class JsApiArguments {
    private final JSONObject json;

    public JsApiArguments(@Nullable JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    @NonNull
    public JSONObject getJsonObject() {
        return json;
    }

    /**
     * The value as text, or null when the key is absent or null.
     */
    @Nullable
    public String get(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    @Nullable
    public String getString(String key) {
        return get(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
