package com.platform.usercenter.service;

import android.content.Context;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/** What follows a logout on this device: with clearing, the account centre's own settings go too. */
public final class LogoutResultHelper {
    private LogoutResultHelper() {
    }

    public static void logoutAndClear(Context context, boolean isClearData) {
        UCLogUtil.i("LogoutResultHelper", "logout, clear data " + isClearData);
        if (isClearData) {
            SPreferenceCommonHelper.getSharedPreference(context).edit().clear().apply();
        }
    }
}
