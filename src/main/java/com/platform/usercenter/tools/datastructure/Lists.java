/*
 * Small collection helpers: a new empty mutable list, and a null-safe emptiness test that treats a
 * null collection as empty.
 */
package com.platform.usercenter.tools.datastructure;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
