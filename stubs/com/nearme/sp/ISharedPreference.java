package com.nearme.sp;

import android.content.SharedPreferences;

/**
 * Stand-in for the maker's platform library: every preferences file the app opens passes through
 * here with the platform's instance, and what this returns is used.
 */
public interface ISharedPreference {

    SharedPreferences getSharedPreference(String name, SharedPreferences platformPreferences);
}
