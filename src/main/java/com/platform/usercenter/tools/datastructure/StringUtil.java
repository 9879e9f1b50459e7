/*
 * Null-safe text test: null and zero-length text both count as empty.
 */
package com.platform.usercenter.tools.datastructure;

/** Text checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
