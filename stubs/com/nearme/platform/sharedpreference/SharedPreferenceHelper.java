package com.nearme.platform.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's platform library: the app's default preferences file
 * (&lt;package&gt;_preferences), under both names its callers use.
 */
public final class SharedPreferenceHelper {

    private SharedPreferenceHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }
}
