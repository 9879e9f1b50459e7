/*
 * Loosely checks that text has an email form; null and empty strings fail.
 */
package com.platform.usercenter.ac.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Forms of account names. */
public final class PatternUtils {
    private static final Pattern EMAIL_SIMPLE = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private PatternUtils() {
    }

    public static boolean matchEmailSimple(String text) {
        return !TextUtils.isEmpty(text) && EMAIL_SIMPLE.matcher(text).matches();
    }
}
