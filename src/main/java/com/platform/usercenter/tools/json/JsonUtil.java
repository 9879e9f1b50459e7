package com.platform.usercenter.tools.json;

import com.google.gson.Gson;

import org.json.JSONObject;

/** JSON to and from objects (Gson). */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T stringToClass(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The string under the key; empty when it has none. */
    public static String getjsonString(JSONObject json, String key) {
        return json.optString(key, "");
    }
}
