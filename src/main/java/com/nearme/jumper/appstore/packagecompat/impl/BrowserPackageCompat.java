/*
 * Supplies browser candidates for BasePackageCompat: a primary, an alternate and a brand package.
 * The extra slot is empty and never matches.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import androidx.annotation.Nullable;

class BrowserPackageCompat extends BasePackageCompat {

    @Nullable
    @Override
    public String getBrandPackage() {
        return "com.heytap.browser";
    }

    @Nullable
    @Override
    public String getAlternatePackage() {
        return "com.coloros.browser";
    }

    @Nullable
    @Override
    public String getExtraPackage() {
        return "";
    }

    @Nullable
    @Override
    public String getPrimaryPackage() {
        return "com.android.browser";
    }
}
