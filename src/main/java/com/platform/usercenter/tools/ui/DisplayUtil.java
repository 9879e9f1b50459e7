package com.platform.usercenter.tools.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and units. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getScreenHeightDp(Context context) {
        return context.getResources().getConfiguration().screenHeightDp;
    }

    /** The display's height in pixels. */
    public static int getScreenDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** True in the light (not night) theme. */
    public static boolean getDarkLightStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_NO;
    }

    /** A string of the app's resources. */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** The resources with the font scale undone (the verify system's DisplayUtils does it). */
    public static Resources getFontNoScaleResource(Context context, Resources resources) {
        return com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils.INSTANCE.getFontNoScaleResource(context, resources);
    }
}
