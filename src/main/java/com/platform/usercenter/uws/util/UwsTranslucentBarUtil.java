package com.platform.usercenter.uws.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** The status bar over a web page: its height, and whether its text is light. */
public final class UwsTranslucentBarUtil {
    private UwsTranslucentBarUtil() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Light text: the bar's light-background flag is cleared. */
    public static void setStatusBarTextColor(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isStatusBarTextColorLight(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0;
    }
}
