/*
 * Wraps PackageManager.getPackageInfo for three package checks. Each returns false for an empty
 * name and turns any Throwable into false, including the exception thrown for a package that is
 * not installed.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class PackageInfoUtils {
    public static boolean isPackageInstalled(@NonNull Context context, @Nullable String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable tr) {
            return false;
        }
    }

    public static boolean isPackageEnabled(@NonNull Context context, @Nullable String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            // A package that is installed but disabled returns false here, yet true from
            // isPackageInstalled.
            return packageInfo.applicationInfo.enabled;
        } catch (Throwable tr) {
            return false;
        }
    }

    public static boolean isVersionAtLeast(@NonNull Context context, String packageName, int apkVersion) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean result = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            // Example: installed versionCode 120 with apkVersion 100 gives true. Any apkVersion of
            // 0 or less gives true for every installed package.
            result = (packageInfo.versionCode >= apkVersion);
        } catch (Throwable tr) {

        }
        return result;
    }
}
