/*
 * Gives one process-wide reader of the account centre's private preferences, created lazily on
 * first use. get picks the typed SharedPreferences getter from the runtime type of the default, so
 * callers cast the returned Object back to that type.
 */
package com.platform.usercenter.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** The account centre's own settings (shared_prefs "account_sp"), by key, with a default. */
public final class AccountSpHelper {
    private static volatile AccountSpHelper sInstance;
    private final SharedPreferences mPrefs;

    private AccountSpHelper(Context context) {
        // Holding the application context keeps the singleton from pinning whichever Activity or
        // Service first asked for it.
        mPrefs = context.getApplicationContext().getSharedPreferences("account_sp", Context.MODE_PRIVATE);
    }

    public static AccountSpHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AccountSpHelper.class) {
                if (sInstance == null) {
                    sInstance = new AccountSpHelper(context);
                }
            }
        }
        return sInstance;
    }

    /** The stored value, of the default's type; the default when none is stored. */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mPrefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPrefs.getLong(key, (Long) defaultValue);
        }
        // Any other default is read as a string, for example a Float: get(k, 1.5f) returns the
        // stored string, or "1.5" when nothing is stored.
        return mPrefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
