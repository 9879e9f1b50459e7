package com.games.gameslobby.tangram.util

import android.content.Context

/**
 * dp 转 px，返回 Float。
 */
@JvmOverloads
fun Float.dpToPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

/**
 * dp 转 px，四舍五入为 Int。
 */
@JvmOverloads
fun Int.dpToPxRounded(context: Context): Int {
    // Adding 0.5 before truncating rounds half up, e.g. 10dp at density 2.75 gives 28.
    return (this * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * dp 转 px，加 0.5 后以 Float 返回。
 */
@JvmOverloads
fun Int.dpToPxPrecise(context: Context): Float {
    return this * context.resources.displayMetrics.density + 0.5f
}
