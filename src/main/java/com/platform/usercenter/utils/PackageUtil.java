package com.platform.usercenter.utils;

import android.content.Context;

/** The apps that may sign in with this account centre: the app that embeds it. */
public final class PackageUtil {
    private PackageUtil() {
    }

    public static String[] getSupportLoginPkgs(Context context) {
        return new String[]{context.getPackageName()};
    }
}
