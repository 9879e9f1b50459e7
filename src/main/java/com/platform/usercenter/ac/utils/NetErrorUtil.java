package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.tools.ui.CustomToast;

/** A server's refusal told in a toast: its message, or its code when it gave none. */
public final class NetErrorUtil {
    private NetErrorUtil() {
    }

    public static void showErrorToast(Context context, String code, String message) {
        CustomToast.showToast(context, TextUtils.isEmpty(message) ? code : message);
    }
}
