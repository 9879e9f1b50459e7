package com.platform.usercenter.ac.cache;

import android.content.Context;

import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/** The account centre's own settings: the count its red dot shows. */
public final class UCSPHelper {
    private static final String KEY_RED_DOT_COUNT = "key_red_dot_count";

    private UCSPHelper() {
    }

    public static void setRedDotCount(Context context, int count) {
        SPreferenceCommonHelper.getSharedPreference(context).edit().putInt(KEY_RED_DOT_COUNT, count).apply();
    }
}
