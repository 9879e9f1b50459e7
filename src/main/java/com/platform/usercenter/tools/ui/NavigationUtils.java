/*
 * Window helpers for the navigation bar, covering gesture-mode detection from a secure setting, a
 * transparent bar with content laid out beneath it, and bar tinting. addStatusBarHeightToPage adds
 * the status bar height to whatever top padding the view already has, so calling it twice pads
 * twice.
 */
package com.platform.usercenter.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

/** The navigation bar: gesture mode, colour, and pages drawn under the bars. */
public final class NavigationUtils {
    private static final int NAV_MODE_GESTURE = 2;

    private NavigationUtils() {
    }

    public static boolean isGestureNavMode(Context context) {
        // A missing setting reads as 0, so only a stored value of 2 counts as gesture navigation.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == NAV_MODE_GESTURE;
    }

    public static void immerseNavigation(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The flags are ORed into the current ones, so other visibility flags already on the decor
        // view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void addStatusBarHeightToPage(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void tintNavigationColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
