package com.platform.usercenter.utils;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/**
 * The account centre's settings by key (such as the real-name help page's address and switch),
 * as the account centre keeps them; a setting it holds none of reads as the caller's default.
 */
public final class AccountConfigManagerUtil {
    private AccountConfigManagerUtil() {
    }

    public static String getValue(String key, String def) {
        return SPreferenceCommonHelper.getString(BaseApp.mContext, key, def);
    }

    /** A setting that depends on the region; the settings kept are the device region's. */
    public static String getCountryValue(String key, String def) {
        return getValue(key, def);
    }
}
