/*
 * Reads screen size classes, orientation and layout direction from a context's resources, or from
 * the system's when the context is null (see metrics and config). Most size checks compare the
 * smallest width with 600 dp. The variants without a context read the system configuration, which
 * doesn't follow the app's own resources. Margins and pixel sizes come from the same display
 * metrics.
 */
package com.oplus.games.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/** Screen size, density and layout-direction helpers. */
public final class DisplayUtils2 {

    /** Smallest width (dp) from which a screen counts as large (tablet, unfolded). */
    private static final int LARGE_SCREEN_DP = 600;
    private static final int MEDIUM_SCREEN_DP = 480;
    private static final int SMALL_WIDTH_DP = 360;

    private DisplayUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates the result, so 1.5 dp at density 3 gives 4.5 and then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel instead: 1.5 dp at density 3 gives 4.5 + 0.5, so 5, where
        // dpToPx gives 4. Callers that mix the two can be a pixel apart.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getColumnMargin(Context context) {
        // 24 dp on large screens and 16 dp elsewhere, converted with dpToPx's truncation.
        return dpToPx(context, isLargeScreen(context) ? 24 : 16);
    }

    public static boolean isLargeScreen(Context context) {
        return config(context).smallestScreenWidthDp >= LARGE_SCREEN_DP;
    }

    public static boolean isLargeScreen() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= LARGE_SCREEN_DP;
    }

    public static boolean isMediumScreen(Context context) {
        // Medium is 480 to 599 dp of smallest width: 540 counts, and 600 is large instead.
        int sw = config(context).smallestScreenWidthDp;
        return sw >= MEDIUM_SCREEN_DP && sw < LARGE_SCREEN_DP;
    }

    public static boolean isSmallWidth(Context context) {
        // Uses the current width rather than the smallest, so the answer can change on rotation:
        // 340 dp is small, 360 is not.
        return config(context).screenWidthDp < SMALL_WIDTH_DP;
    }

    public static boolean isTablet(Context context) {
        return isLargeScreen(context);
    }

    public static boolean isPad() {
        return isLargeScreen();
    }

    public static boolean isLandscape(Context context) {
        return config(context).orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return config(context).orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Side-by-side (stacked) layout: a large screen in landscape. */
    public static boolean isStackedLayout(Context context) {
        return isLargeScreen(context) && isLandscape(context);
    }

    /**
     * Percent indents stay on only for large screens, the same 600 dp test.
     */
    public static boolean shouldDisablePercentIndent(Context context) {
        return !isLargeScreen(context);
    }

    public static boolean isRotationAllowed() {
        return isLargeScreen();
    }

    public static boolean supportsFreeOrientation() {
        return isLargeScreen();
    }

    public static boolean isLayoutRtl(Context context) {
        // Reads the direction that the configuration's locale gives, not a single view's
        // direction.
        return config(context).getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(Context context) {
        return isLayoutRtl(context);
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system's metrics, so every helper here accepts null.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static Configuration config(Context context) {
        return context != null ? context.getResources().getConfiguration() : Resources.getSystem().getConfiguration();
    }
}
