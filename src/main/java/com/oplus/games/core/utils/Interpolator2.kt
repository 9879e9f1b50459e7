/*
 * Maps a progress value from one range onto a result range in a straight line, and pins the result
 * to the nearest end when progress sits at or past either end of the progress range. It does this
 * as a float, as an int rounded to the nearest value, and for ARGB colors. The ARGB form splits
 * each color into four 8-bit channels, runs each channel through the int form with the same
 * progress arguments, and packs the results back into one int.
 */
package com.oplus.games.core.utils

/**
 * # Interpolator Util
 *
 */
object Interpolator2 {

    /**
     * **Interpolate Float**
     *
     */
    @JvmStatic
    fun interpolateFloat(
        progressStart: Float,
        progressEnd: Float,
        progress: Float,
        resultStart: Float,
        resultEnd: Float
    ): Float {
        // The clamp tests handle both ascending and descending progress ranges, so progressStart
        // may be larger than progressEnd.
        return when {
            (progressStart < progressEnd && progress <= progressStart) || (progressStart > progressEnd && progress >= progressStart) -> {
                resultStart
            }

            (progressStart < progressEnd && progress >= progressEnd) || (progressStart > progressEnd && progress <= progressEnd) -> {
                resultEnd
            }

            else -> {
                val pivot = (progress - progressStart)
                val range = progressEnd - progressStart
                // Example: progress range 0..10, progress 5, results 100..200 gives 5 / 10 * 100 +
                // 100 = 150.
                pivot / range * (resultEnd - resultStart) + resultStart
            }
        }
    }

    /**
     * **Interpolate INT**
     *
     */
    @JvmStatic
    fun interpolateInt(
        progressStart: Int,
        progressEnd: Int,
        progress: Int,
        resultStart: Int,
        resultEnd: Int
    ): Int {
        return when {
            (progressStart < progressEnd && progress <= progressStart) || (progressStart > progressEnd && progress >= progressStart) -> {
                resultStart
            }

            (progressStart < progressEnd && progress >= progressEnd) || (progressStart > progressEnd && progress <= progressEnd) -> {
                resultEnd
            }

            else -> {
                // Adding 0.5f before toInt rounds non-negative results to the nearest int.
                // Example: range 0..3, progress 1, results 0..10 gives 3.33 + 0.5 = 3.83, which
                // truncates to 3.
                val pivot = (progress - progressStart).toFloat()
                val range = (progressEnd - progressStart).toFloat()
                (pivot / range * (resultEnd - resultStart) + resultStart + 0.5f).toInt()
            }
        }
    }

    /**
     * **Interpolate ARGB Color**
     *
     */
    @JvmStatic
    fun interpolateArgb(
        progressStart: Int,
        progressEnd: Int,
        progress: Int,
        resultStartInt: Int,
        resultEndInt: Int
    ): Int {
        // Alpha uses ushr so the top byte comes out as 0..255 and never negative. For example,
        // 0x80000000 masked and shifted gives 128.
        val alpha = interpolateInt(
            progressStart,
            progressEnd,
            progress,
            ((resultStartInt and 0xff000000.toInt()) ushr 24),
            ((resultEndInt and 0xff000000.toInt()) ushr 24),
        )
        val red = interpolateInt(
            progressStart,
            progressEnd,
            progress,
            ((resultStartInt and 0x00ff0000.toInt()) shr 16),
            ((resultEndInt and 0x00ff0000.toInt()) shr 16),
        )
        val green = interpolateInt(
            progressStart,
            progressEnd,
            progress,
            ((resultStartInt and 0x0000ff00.toInt()) shr 8),
            ((resultEndInt and 0x0000ff00.toInt()) shr 8),
        )
        val blue = interpolateInt(
            progressStart,
            progressEnd,
            progress,
            ((resultStartInt and 0x000000ff.toInt())),
            ((resultEndInt and 0x000000ff.toInt())),
        )
        // Each channel lies between its two 0..255 ends, so the shifted channels never overlap
        // when ORed together.
        return ((alpha shl 24) or (red shl 16) or (green shl 8) or (blue))
    }

}
