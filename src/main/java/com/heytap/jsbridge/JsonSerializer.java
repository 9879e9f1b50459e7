/*
 * Converts objects to JSON and back, by class or reflective Type.
 */
package com.heytap.jsbridge;

import java.lang.reflect.Type;

public interface JsonSerializer {

    String toJson(Object src);
    Object fromJson(String json, Class<?> type);
    Object fromJsonType(String json, Type type);

}
