/*
 * Stores the main-structure string and its next index in the SharedPreferences supplied by
 * SharedPrefUtil. Typed get/put helpers do the work: put methods commit synchronously, while
 * applyInt writes asynchronously.
 */
package com.oplus.games.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oplus.games.core.utils.SharedPrefUtil;

public class MainStructPrefs extends SharedPrefUtil {

    public static int getMainStructNextIndex(Context context) {
        // Returns 1 when no index has been stored.
        return getInt2(context, "pref_main_struct_next_index", 1);
    }

    public static void setMainStructNextIndex(Context context, int nextIndex) {
        putInt(context, "pref_main_struct_next_index", nextIndex);
    }

    public static String getMainStruct(Context context) {
        // Returns null until a structure string has been stored.
        return getString2(context, "pref_main_struct", null);
    }

    public static void setMainStruct(Context context, String mainStruct) {
        // Under SharedPreferences rules, a null value removes the key, so getMainStruct returns
        // null again afterward.
        putString(context, "pref_main_struct", mainStruct);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return getSharedPrefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPrefsEditor(context);
        editor.putInt(key, value);
        // commit writes to disk on the calling thread before returning, so the value is persisted
        // once the call ends.
        editor.commit();
    }

    public static void applyInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPrefsEditor(context);
        editor.putInt(key, value);
        // apply updates the in-memory value at once, so reads in this process see it immediately,
        // and it writes to disk in the background.
        editor.apply();
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return getSharedPrefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPrefsEditor(context);
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getSharedPrefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPrefsEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getSharedPrefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPrefsEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }
}
