/*
 * Supplies theme-store candidates and fills all four slots. BasePackageCompat checks them in the
 * order primary, alternate, brand, extra.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import androidx.annotation.Nullable;

class ThemePackageCompat extends BasePackageCompat {

    @Nullable
    @Override
    public String getBrandPackage() {
        return "com.heytap.themestore";
    }

    @Nullable
    @Override
    public String getAlternatePackage() {
        return "com.nearme.themestore";
    }

    @Nullable
    @Override
    public String getExtraPackage() {
        return "com.oplus.themestore";
    }

    @Nullable
    @Override
    public String getPrimaryPackage() {
        return "com.nearme.themespace";
    }
}
