/*
 * Looks up the framework dimension status_bar_height by name and returns its pixel size, using the
 * application context.
 */
package com.oplus.games.core.utils

import com.nearme.common.util.AppUtil
import kotlin.jvm.JvmStatic

object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val context = AppUtil.getAppContext()
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resId)
    }

}
