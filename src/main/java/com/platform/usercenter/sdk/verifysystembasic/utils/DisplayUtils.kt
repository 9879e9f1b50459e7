/*
 * Converts dp and sp to pixels, pins font scale and display density on Resources, and sets a
 * system XType typeface on text views. disabledDisplayDpiChange takes its density from
 * defaultDisplayDensity, which reads the initial display density by reflection and caches it in
 * mDensityDpi.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

object DisplayUtils {
    /**
     * Cached initial display density; zero or less means it has not been read yet.
     */
    var mDensityDpi = 0
    /**
     * Any failure to load the font file falls back to Typeface.DEFAULT.
     */
    private fun getXType(isBold: Boolean): Typeface {
        try {
            var fontPath = "/system/fonts/XType-Regular.otf"
            if (isBold) {
                fontPath = "/system/fonts/XType-Bold.otf"
            }
            return Typeface.createFromFile(fontPath)
        } catch (e: java.lang.Exception) {
        }
        return Typeface.DEFAULT
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun disabledDisplayDpiChange(res: Resources): Resources {
        val config = res.configuration
        // From API 23 the density is also reset to the initial display density when it can be
        // read, undoing a display-size change; older versions only reset the font scale.
        if (Build.VERSION.SDK_INT >= 23) {
            if (res.configuration.fontScale != 1.0f) {
                config.fontScale = 1.0f
            }
            val density = defaultDisplayDensity
            if (density > 0) {
                config.densityDpi = density
            }
            res.updateConfiguration(config, res.displayMetrics)
        } else {
            if (res.configuration.fontScale != 1.0f) {
                config.fontScale = 1.0f
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
        return res
    }

    /**
     * A failed read returns -1 without caching it, so the reflection runs again on the next
     * access, and disabledDisplayDpiChange leaves densityDpi unchanged.
     */
    val defaultDisplayDensity: Int
        get() {
            if (mDensityDpi <= 0) {
                try {
                    val windowManagerService = Class.forName("android.view.WindowManagerGlobal");
                    val method = windowManagerService.getMethod("getWindowManagerService");
                    method.isAccessible = true
                    val windowManager = method.invoke(windowManagerService)
                    val wm = windowManager.javaClass.getMethod("getInitialDisplayDensity", Int::class.java);
                    wm.isAccessible = true
                    mDensityDpi = wm.invoke(windowManager, 0) as Int
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return -1
                }
            }
            return mDensityDpi
        }

    fun getFontNoScaleResource(
        context: Context,
        resources: Resources?
    ): Resources? {
        try {
            var currResources = resources
            // A null resources makes this throw; the catch logs it and the method returns the null
            // it was given.
            val configuration = currResources!!.configuration
            val metrics = currResources.displayMetrics
            // Work is done only if the font scale is not 1 or the scaled density differs from the
            // density; otherwise the input comes back unchanged.
            if (metrics != null && (configuration.fontScale != 1.0f || metrics.scaledDensity != metrics.density * 1.0f)) {
                configuration.fontScale = 1.0f
                if (Build.VERSION.SDK_INT >= 17) {
                    currResources = context.createConfigurationContext(configuration).resources
                    metrics.scaledDensity = metrics.density * configuration.fontScale
                } else {
                    metrics.scaledDensity = metrics.density * 1.0f
                    currResources.updateConfiguration(configuration, metrics)
                }
            }
            return currResources
        } catch (e: java.lang.Exception) {
            UCLogUtil.w("FontNoScale", e.message)
        }
        return resources
    }

    fun setXTypeBold(textView: TextView) {
        val xType: Typeface
        // Below ROM version 12 the XType font is not tried and the default typeface is used.
        xType = if (UCRuntimeEnvironment.mRomVersionCode >= 12) {
            getXType(true)
        } else {
            Typeface.DEFAULT
        }
        textView.typeface = xType
    }

    fun setXTypeRegular(textView: TextView) {
        val xType: Typeface
        xType = if (UCRuntimeEnvironment.mRomVersionCode >= 12) {
            getXType(false)
        } else {
            Typeface.DEFAULT
        }
        textView.typeface = xType
    }

    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity carries the user's font scale: 14sp at scaledDensity 3.0 gives 42 + 0.5 =
        // 42.5, truncated to 42.
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }


}
