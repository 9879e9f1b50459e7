package com.oplus.games.core.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures of the system bars.
 */
public class ScreenUtils {

    /**
     * The navigation bar's height in pixels, 0 when the system gives none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
