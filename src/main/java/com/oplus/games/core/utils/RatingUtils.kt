/*
 * Converts an integer rating into a star count and a text form.
 */
package com.oplus.games.core.utils

import kotlin.math.roundToInt

object RatingUtils {

    fun toStars(rating: Int?): Float {
        val value = rating ?: return 0f
        // Rounds to half stars: 73 gives 7.3, which rounds to 7 and then becomes 3.5. Null gives
        // 0.
        return (value / 10f).roundToInt() / 2f
    }

    fun toRatingText(rating: Int?): String {
        val value = rating ?: return "0"
        if (value == 0) return "0"
        if (value == 100) return "10"
        return String.format("%.1f", value / 10f)
    }

    fun formatRating(rating: Int?): String = toRatingText(rating)
}
