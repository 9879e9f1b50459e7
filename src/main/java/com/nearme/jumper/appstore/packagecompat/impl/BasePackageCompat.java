/*
 * Implements PackageCompat checks over four candidate package names that subclasses supply:
 * primary, alternate, brand and extra. All lookups go through PackageInfoUtils. The order primary,
 * alternate, brand, extra decides which name is returned when several are present. Null or empty
 * candidates never match, since PackageInfoUtils returns false for them.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 封装应用包信息
 * <p>
 *
 */
abstract class BasePackageCompat implements appstorecompat.PackageCompat {
    private static final String TAG = "BasePackageCompat";

    @Override
    public boolean isEnabled(@NonNull Context context) {
        // A package counts only if its applicationInfo.enabled flag is set, not merely installed.
        return !TextUtils.isEmpty(getEnabledPackage(context));
    }

    @Override
    public boolean isVersionSupported(@NonNull Context context, int apkVersion) {
        // Only the first installed candidate's version is checked, even if a later candidate is
        // newer.
        String packageName = getInstalledPackage(context);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return PackageInfoUtils.isVersionAtLeast(context, packageName, apkVersion);
    }

    @Override
    public boolean isOwnPackage(@Nullable String packageName){
        // equals is called on the argument, so null candidates from a subclass simply do not
        // match.
        return !TextUtils.isEmpty(packageName) && (packageName.equals(getPrimaryPackage())
                || packageName.equals(getAlternatePackage())
                || packageName.equals(getBrandPackage())
                || packageName.equals(getExtraPackage()));
    }

    @Override
    @Nullable
    public String getTargetPackage(Context context, int apkVersion) {
        // When nothing is installed, the primary name is returned so the caller still has a
        // package to target; apkVersion is not used here.
        String ret = getInstalledPackage(context);
        if(TextUtils.isEmpty(ret)){
            return getPrimaryPackage();
        }
        return ret;
    }

    @Override
    public boolean isInstalled(@NonNull Context context){
        return !TextUtils.isEmpty(getInstalledPackage(context));
    }

    /**
     * 返回设备中第一个处于启用状态的包名
     *
     */
    @Override
    @Nullable
    public String getEnabledPackage(@NonNull Context context){
        // Example: for the theme compat with only its alternate installed and enabled, this
        // returns the alternate name.
        String[] packages = new String[]{getPrimaryPackage(),getAlternatePackage(),getBrandPackage(),getExtraPackage()};
        for (String s : packages) {
            if (PackageInfoUtils.isPackageEnabled(context, s)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 返回设备中第一个已安装的包名
     *
     */
    @Override
    @Nullable
    public String getInstalledPackage(@NonNull Context context){
        String[] packages = new String[]{getPrimaryPackage(),getAlternatePackage(),getBrandPackage(),getExtraPackage()};
        for (String s : packages) {
            if (PackageInfoUtils.isPackageInstalled(context, s)) {
                return s;
            }
        }
        return null;
    }
}
