/*
 * JsonSerializer backed by a single Gson instance with default settings. The Type overload keeps
 * generic information, such as a list's element type, that the Class overload cannot carry.
 */
package com.heytap.jsbridge;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonSerializer implements JsonSerializer {

    private final Gson gson = new Gson();
    @Override
    public Object fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    @Override
    public String toJson(Object jsObj) {
        return gson.toJson(jsObj);
    }

    @Override
    public Object fromJson(String result, Class<?> returnType) {
        return gson.fromJson(result, returnType);
    }
}
