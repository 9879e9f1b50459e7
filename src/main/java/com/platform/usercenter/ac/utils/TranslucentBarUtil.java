package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/** The status bar over the account pages: dark icons on the light page, light ones at night. */
public final class TranslucentBarUtil {
    private TranslucentBarUtil() {
    }

    public static void toStatusbarLight(Window window, Context context) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (night) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Tints the status bar with the page's colour, its icons readable on it. */
    public static void generateTintBar(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        toStatusbarLight(activity.getWindow(), activity);
    }
}
