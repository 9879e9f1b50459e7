/*
 * Extension helpers that put a context's resources into day (non-night) UI mode and parse strings
 * to Float or Int, falling back to a default whenever parsing throws.
 */
package com.games.gameslobby.tangram.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log

fun Context.setLightMode() {
    val resources = resources
    resources?.let {
        val configuration = Configuration(it.configuration)
        // Kotlin infix calls run left to right, so this is (uiMode and not MASK) or NIGHT_NO: the
        // night bits are cleared and set to "no", while the UI type bits are kept.
        configuration.uiMode = it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
        it.updateConfiguration(configuration, null)
    }
}

/**
 * Any exception, such as for "abc" or an empty string, is logged and gives defValue.
 */
fun String.parseFloatSafely(defValue: Float = 0f): Float {
    return try {
        this.toFloat()
    } catch (e: Exception) {
        Log.e("parseFloat", "parseFloatSafely string : ${this}, error", e)
        defValue
    }
}

fun String.parseIntSafely(defValue: Int = 0): Int {
    return try {
        this.toInt()
    } catch (e: Exception) {
        Log.e("parseInt", "parseIntSafely string : ${this}, error", e)
        defValue
    }
}
