package com.platform.usercenter.tools.algorithm;

import com.platform.usercenter.basic.annotation.NoSign;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * The text a request is signed over: its fields (those of its classes up the hierarchy) but the
 * static ones, those marked {@link NoSign} and the null ones, as key=value pairs joined with "&",
 * in key order.
 */
public final class UCSignHelper {
    private UCSignHelper() {
    }

    public static String signWithAnnotation(Object request) {
        Map<String, Object> values = new TreeMap<>();
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(NoSign.class)
                        || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(request);
                    if (value != null && !values.containsKey(field.getName())) {
                        values.put(field.getName(), value);
                    }
                } catch (IllegalAccessException ignored) {
                    // a field that can't be read is left out of the signature
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
