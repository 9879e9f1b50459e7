/*
 * Wraps one caller-given package name as the primary candidate and leaves the other slots null.
 * Every lookup in BasePackageCompat therefore reduces to that single name; PackageCompatFactory
 * creates these for unknown types.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import androidx.annotation.Nullable;

class CustomPackageCompat extends BasePackageCompat {
    private String packageName = null;

    public CustomPackageCompat(String name){
        packageName = name;
    }

    @Nullable
    @Override
    public String getPrimaryPackage() {
        return packageName;
    }

    @Nullable
    @Override
    public String getBrandPackage() {
        return null;
    }

    @Nullable
    @Override
    public String getAlternatePackage() {
        return null;
    }

    @Nullable
    @Override
    public String getExtraPackage() {
        return null;
    }
}
