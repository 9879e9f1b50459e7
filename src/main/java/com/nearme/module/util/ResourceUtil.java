/*
 * Resource helpers: one tints a drawable with a color, and the other returns Resources whose font
 * scale is forced to 1 while keeping the density set by DensityUtil.
 */
package com.nearme.module.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

public class ResourceUtil {

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }


    //禁用字体缩放，fontScale 固定为 1
    public static Resources disableFontScale(Context context, Resources resources) {
        try {
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();

                float density = DensityUtil.density;
                if (density <= 0) {
                //DensityUtil 的 density 尚未初始化时，使用当前的 density
                    density = dm.density;
                }

                // Work is done only if the font scale is not 1 or the scaled density differs from
                // the density. For example, fontScale 1.15 with density 3.0 gives scaledDensity
                // 3.45, which triggers the reset to 3.0.
                if (dm != null && (configuration.fontScale != 1f || dm.scaledDensity != density * 1f)) {
                    configuration.fontScale = 1f;
                    if (Build.VERSION.SDK_INT >= 17) {
                        // On API 17 and later, a new context built from the edited configuration
                        // supplies the returned resources, and DensityUtil's scaling is applied to
                        // that context as well.
                        Context ctx = context.createConfigurationContext(configuration);
                        DensityUtil.applyDensity(ctx);
                        resources = ctx.getResources();
                        dm.scaledDensity = density * configuration.fontScale;
                    } else {
                        dm.scaledDensity = density * 1f;
                        resources.updateConfiguration(configuration, dm);
                    }
                }
            } catch (Exception e) {
                // On failure the passed-in resources object is returned.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.w("FontNoScale", e.getMessage());
                }
            }
        return resources;
    }
}
