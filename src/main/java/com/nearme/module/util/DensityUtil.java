/*
 * Rescales the display density of a Context so that the narrow screen edge maps to 360
 * density-independent pixels, and can put back the system density it first saw. The static density
 * field holds that original value: applyDensityForOrientation records it once, and restoreDensity
 * writes it back.
 */
package com.nearme.module.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 *
 * 类描述：Density 调整工具类
 */
public class DensityUtil {

    private static final int BASE_WIDTH = 360; // 基准屏宽

    /**
     * Original system density, captured on the first apply; it is -1 until then, and
     * restoreDensity does nothing in that state.
     */
    public static float density = -1.0F;
    private static int cachedOrientation = -1;

    /**
     * Contexts that do not implement DensityAware count as not fixed.
     */
    public static boolean isDensityFixed(Context context) {
        if (context instanceof DensityAware) {
            return ((DensityAware) context).isDensityFixed();
        }

        return false;
    }
    
    public static void restoreDensity(Context context) {

        if (density <= 0f) {
            return;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        dm.density = density;
        // densityDpi follows the 160-dpi baseline; for example, density 2.75 gives 440.
        dm.densityDpi = (int) (160 * dm.density);

    }

    public static void applyDensity(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        applyDensityForOrientation(context, orientation);
    }

    public static void applyDensityForOrientation(Context context, int orientation) {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (density <= 0) {
                density = dm.density;
            }

            int widthPixels = -1;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏时横向是窄边
                widthPixels = dm.widthPixels;
            } else {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getRealMetrics(realMetrics);
                    // 横屏时竖向是窄边
                    widthPixels = realMetrics.heightPixels;
                }

                if (widthPixels == -1) {
                    widthPixels = dm.heightPixels;
                }
            }

            // Example: 1080 pixels on the narrow edge give density 3.0 and densityDpi 480. In
            // landscape the real display height is used, and the metrics height is the fallback
            // when no WindowManager is available.
            dm.density = widthPixels / (float) BASE_WIDTH;
            dm.densityDpi = (int) (160 * dm.density);
        }
    }

}
