/*
 * Converts dp to whole pixels by display density, rounding half up: 10 dp at 2.75 gives 28.
 */
package com.games.gameslobby.tangram.util

import android.content.Context

object DpUtils {

    /**
     * dp 转 px。
     */
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
