package com.nearme.common.util;

import android.content.Context;

/** The application's context, set once by the application at start and read everywhere after. */
public final class AppUtil {
    private static volatile Context appContext;

    private AppUtil() {
    }

    public static void setApplicationContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
