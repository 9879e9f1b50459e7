/*
 * Holds an optional shared Initializer; initCommonApp passes the context to it and does nothing
 * while it is unset.
 */
package com.oplus.games.core.utils;

import android.content.Context;

import com.oplus.common.app.Initializer;

public class AppInitHolder {
    public static Initializer commonApp;

    public static void initCommonApp(Context context) {
        if (commonApp != null) {
            commonApp.init(context);
        }
    }
}
