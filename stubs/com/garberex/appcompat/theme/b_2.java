package com.garberex.appcompat.theme;

import android.app.Activity;

/**
 * Stand-in for the maker's UI kit theme applier (not available; short names as called):
 * j() is the shared instance, b(activity) applies the kit's theme overlay. The kit's themes are not
 * here, so activities keep their own theme.
 */
public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 j() {
        return INSTANCE;
    }

    public void b(Activity activity) {
    }
}
