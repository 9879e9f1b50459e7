/*
 * Reads and writes one private preferences file, looked up by name on every call, so all callers
 * share the same keys. A missing key returns the given default, or the built-in one: empty text
 * for strings and 0 for ints.
 */
package com.platform.usercenter.tools.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account centre's shared preferences.
 */
public final class SPreferenceCommonHelper {
    private static final String NAME = "usercenter_common_sp";

    private SPreferenceCommonHelper() {
    }

    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return getSharedPreference(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right afterwards already sees the new value.
        getSharedPreference(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSharedPreference(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key, long def) {
        return getSharedPreference(context).getLong(key, def);
    }

    public static void setLong(Context context, String key, long value) {
        getSharedPreference(context).edit().putLong(key, value).apply();
    }
}
