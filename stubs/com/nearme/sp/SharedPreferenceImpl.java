package com.nearme.sp;

import android.content.SharedPreferences;

/** Stand-in for the maker's platform library: hands back the platform's own preferences. */
public class SharedPreferenceImpl implements ISharedPreference {

    @Override
    public SharedPreferences getSharedPreference(String name, SharedPreferences platformPreferences) {
        return platformPreferences;
    }
}
