package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.nearme.common.util.AppUtil;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose native library doesn't load on the JVM: a key-value
 * store per id, kept in the app's SharedPreferences ("mmkv_" + id). Only the members the app calls.
 */
public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Null before the app has a context, as MMKV is before it is initialised. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        Context context = AppUtil.getAppContext();
        if (context == null) {
            return null;
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
