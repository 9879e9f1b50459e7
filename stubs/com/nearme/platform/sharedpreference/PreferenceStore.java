package com.nearme.platform.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's platform library: the app's default preferences, as SharedPreferenceHelper. */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return SharedPreferenceHelper.getSharedPreferences(context);
    }
}
