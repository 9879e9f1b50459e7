package com.garberex.appcompat.theme;

import android.app.Activity;

/**
 * Stand-in for the maker's UI kit theme applier (not available; short names as called):
 * j() is the shared instance, b(activity) applies the kit's theme overlay. The kit's themes are not
 * here, so activities keep their own theme.
 */
public final class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b j() {
        return INSTANCE;
    }

    public void b(Activity activity) {
    }
}
