package com.nearme.common.util;

import java.lang.reflect.Field;

/** Stand-in for the maker's platform library (com.nearme.common.util.ReflectHelp). */
public final class ReflectHelp {

    private ReflectHelp() {
    }

    /** Reads a declared field of the given class from the object, whatever its visibility. */
    public static Object getFieldValue(Class<?> clazz, Object target, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
