package com.oplus.games.core;

import android.content.Context;

/**
 * The engineer-mode flag: the secret-code receiver sets it, and the home page then shows the
 * switch that opens the engineer-mode page.
 */
public class EngineerModeFlag {

    public static void setSecretCodeUsed(Context context, boolean used) {
        SharedPrefUtil.setBooleanPref(context, SharedPrefUtil.engineerMode, used);
    }

    public static boolean isEnabled(Context context) {
        return SharedPrefUtil.getBooleanPref(context, SharedPrefUtil.engineerMode, false);
    }
}
