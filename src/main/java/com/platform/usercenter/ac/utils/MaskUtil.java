package com.platform.usercenter.ac.utils;

import android.text.TextUtils;

/** An account name shown in part. */
public final class MaskUtil {
    private MaskUtil() {
    }

    /** A phone number with its middle four digits hidden ("138****0000"); a short one as it is, null as "". */
    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        int start = (mobile.length() - 4) / 2;
        return mobile.substring(0, start) + "****" + mobile.substring(start + 4);
    }

    /** An email with its name hidden but its first letter ("r****@example.com"); null as "". */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(at);
    }
}
