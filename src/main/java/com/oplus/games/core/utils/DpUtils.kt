package com.oplus.games.core.utils

import com.nearme.common.util.AppUtil
import kotlin.jvm.JvmStatic

object DpUtils {
    /**
     * Dp 转换为 Px
     * Converts Dp to Px
     *
     * @param dpValue dp 值 Dp value
     * @return px 值 Px value
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = AppUtil.getAppContext().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }

}
