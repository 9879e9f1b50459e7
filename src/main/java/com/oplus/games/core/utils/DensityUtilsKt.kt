/*
 * Converts dp to pixels by multiplying by the display density of the given context, or of the
 * application context by default. Int results are rounded by adding 0.5 before truncating.
 */
@file:JvmName("DensityUtilsKt")

package com.oplus.games.core.utils

import android.content.Context
import com.nearme.common.util.AppUtil

@JvmOverloads
fun Float.floatDpToPx(context: Context = AppUtil.getAppContext()): Float {
    val density = context.resources.displayMetrics.density
    return this * density
}

@JvmOverloads
fun Int.intDpToPx(context: Context = AppUtil.getAppContext()): Int {
    val scale = context.resources.displayMetrics.density
    // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.
    return (this * scale + 0.5f).toInt()
}

@JvmOverloads
fun Int.intToPxFloat(context: Context = AppUtil.getAppContext()): Float {
    val scale = context.resources.displayMetrics.density
    return this * scale + 0.5f
}

/** [dp] in pixels of the app's display. */
fun intDpToPxDefault(dp: Int): Int = dp.intDpToPx()

fun floatDpToPxDefault(dp: Float): Float = dp.floatDpToPx()

/**
 * JvmName stops this from clashing on the JVM with the top-level intDpToPxDefault(Int).
 */
@JvmName("intDpToPxDefaultOf")
fun Int.intDpToPxDefault(): Int = intDpToPx()

@JvmName("floatDpToPxDefaultOf")
fun Float.floatDpToPxDefault(): Float = floatDpToPx()

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = intDpToPx()

fun Int.dp(): Int = intDpToPx()
