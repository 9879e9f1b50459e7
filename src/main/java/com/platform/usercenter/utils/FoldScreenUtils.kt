/*
 * Answers device-shape questions from the context: tablet, unfolded screen, magic-window mode, and
 * whether the landscape layout width should change.
 */
package com.platform.usercenter.utils

import android.content.Context
import android.content.res.Configuration
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory

/**
 * 折叠屏设备工具类
 */
object FoldScreenUtils {
    private const val SCREEN_UNFOLD = "1"

    @JvmStatic
    fun isPad(context: Context): Boolean = UCDeviceTypeFactory.isPad(context)

    @JvmStatic
    fun isScreenUnfold(context: Context): Boolean {
        return SCREEN_UNFOLD == UCDeviceInfoUtil.getFoldMode(context)
    }

    @JvmStatic
    fun isMagicWindows(context: Context): Boolean {
        val configuration = context.resources.configuration
        val configInfo = configuration.toString()
        // Searches the configuration's string form for a marker substring, so the result depends
        // on how that text is formatted.
        return configInfo.contains("oplus-magic-windows")
    }

    /**
     * 是否需要改变布局宽度
     */
    @JvmStatic
    fun isChangeLayoutWidth(context: Context): Boolean {
        // True only on a landscape tablet outside magic-window mode; if any one condition fails,
        // the result is false.
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isMagicWindows(context) && isPad(context)
    }
}
