package com.garberex.appcompat.darkmode;

import android.os.Build;
import android.view.View;

/** Stand-in for the maker's UI kit dark-mode helper (not available). */
public final class DarkModeHelper {

    private DarkModeHelper() {
    }

    /** Lets the system darken the view in dark mode, or not. */
    public static void setForceDarkAllowed(View view, boolean allowed) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(allowed);
        }
    }
}
