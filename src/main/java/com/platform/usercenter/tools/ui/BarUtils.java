/*
 * Sets a window's status bar colour, and reads the status bar height from the system's own
 * dimension resource.
 */
package com.platform.usercenter.tools.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

/** The status bar. */
public final class BarUtils {
    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Without that resource the id is 0, so the height falls back to 0 pixels.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
