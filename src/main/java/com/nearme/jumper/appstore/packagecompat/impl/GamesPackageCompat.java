/*
 * Supplies game-space candidates, taking the alternate name from PackageNames. It overrides
 * getTargetPackage so that, when nothing is installed, the fallback name depends on apkVersion.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

class GamesPackageCompat extends BasePackageCompat {
    public static final int API_KITKAT = 19;
    public static final int API_LOLLIPOP_MR1 = 22;

    @Nullable
    @Override
    public String getAlternatePackage() {
        return appstorecompat.PackageNames.GAMES_ALTERNATE_PACKAGE;
    }

    @Nullable
    @Override
    public String getTargetPackage(Context context, int apkVersion) {
        // Example with nothing installed: apkVersion 22 or more gives the brand name, 1 to 21
        // gives the primary through either of two branches, and 0 or less gives the alternate.
        String ret = getInstalledPackage(context);
        if(!TextUtils.isEmpty(ret)){
            return ret;
        } else if(apkVersion >= API_LOLLIPOP_MR1){
            return getBrandPackage();
        } else if(apkVersion >= API_KITKAT){
            return getPrimaryPackage();
        } else if (apkVersion > 0){
            return getPrimaryPackage();
        } else {
            return getAlternatePackage();
        }
    }

    @Nullable
    @Override
    public String getBrandPackage() {
        return "com.oplus.games";
    }

    @Nullable
    @Override
    public String getExtraPackage() {
        return "";
    }

    @Nullable
    @Override
    public String getPrimaryPackage() {
        return "com.coloros.gamespaceui";
    }
}
