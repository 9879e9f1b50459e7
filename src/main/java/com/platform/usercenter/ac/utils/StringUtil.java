/*
 * Grades a password and returns the first failing check: empty, then length, then content.
 */
package com.platform.usercenter.ac.utils;

import android.text.TextUtils;

/** The account's password rule: 8 to 16 characters, with letters and digits. */
public final class StringUtil {
    public static final int PSW_LEGAL = 0;
    public static final int PSW_EMPTY = 1;
    public static final int PSW_LENGTH_ERROR = 2;
    public static final int PSW_FORMAT_ERROR = 3;

    private StringUtil() {
    }

    public static int checkPswIsLegal(String password) {
        if (TextUtils.isEmpty(password)) {
            return PSW_EMPTY;
        }
        // Length is counted in UTF-16 chars. For example, 7 chars gives PSW_LENGTH_ERROR and 17
        // does too.
        if (password.length() < 8 || password.length() > 16) {
            return PSW_LENGTH_ERROR;
        }
        // "abcdefgh" gives PSW_FORMAT_ERROR, "abcd1234" gives PSW_LEGAL, and "abcd 123" fails on
        // the space. Other symbols are allowed.
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*") || password.contains(" ")) {
            return PSW_FORMAT_ERROR;
        }
        return PSW_LEGAL;
    }
}
