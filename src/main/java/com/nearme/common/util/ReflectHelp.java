package com.nearme.common.util;

import java.lang.reflect.Field;

/** Reflection helpers. */
public final class ReflectHelp {

    private ReflectHelp() {
    }

    /** The value of the declared field {@code name} of {@code clazz} on {@code target}. */
    public static Object getFieldValue(Class<?> clazz, Object target, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
