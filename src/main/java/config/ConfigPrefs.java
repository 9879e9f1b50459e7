/*
 * Wraps one SharedPreferences file, named after the app package plus "_config_prefs", for reading
 * and writing int and string settings. The handle is static, so each construction rebinds it for
 * every instance, and no method works before the first construction.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    private static SharedPreferences sPrefs;
    private static final String PREFS_SUFFIX = "_config_prefs";

    public ConfigPrefs(Context context) {
        sPrefs = context.getSharedPreferences(context.getPackageName() + PREFS_SUFFIX, 0);
    }

    public int getInt(String key, int defValue) {
        return sPrefs.getInt(key, defValue);
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return sPrefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a failed disk
        // write is not reported to the caller.
        sPrefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public void clear() {
        sPrefs.edit().clear().apply();
    }
}
