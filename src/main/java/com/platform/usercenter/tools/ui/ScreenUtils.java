package com.platform.usercenter.tools.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Whether a screen may be captured: pages showing a password forbid it while shown. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void setDisableScreenShot(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void setAllowScreenShot(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
