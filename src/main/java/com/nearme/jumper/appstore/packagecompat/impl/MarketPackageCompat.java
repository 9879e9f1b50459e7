/*
 * Supplies store candidates: a primary and a brand package. The alternate and extra slots are
 * empty and never match.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import androidx.annotation.Nullable;

class MarketPackageCompat extends BasePackageCompat {

    @Nullable
    @Override
    public String getBrandPackage() {
        return "com.heytap.market";
    }

    @Nullable
    @Override
    public String getAlternatePackage() {
        return "";
    }

    @Nullable
    @Override
    public String getExtraPackage() {
        return "";
    }

    @Nullable
    @Override
    public String getPrimaryPackage() {
        return "com.oppo.market";
    }
}
