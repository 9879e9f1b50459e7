package com.platform.usercenter.tools.ui;

import android.graphics.Color;

/** Colours of the pages. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Black at the given opacity (0..255): 0 is a see-through background. */
    public static int getColor(int alpha) {
        return Color.argb(alpha, 0, 0, 0);
    }
}
