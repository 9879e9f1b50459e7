package com.oplus.games.utils

import java.util.Locale
import kotlin.math.round

/**
 * Converts a rating score to a star rating.
 *
 * Formula: round(rating / 10.0) / 2.0
 */
object RatingFormatter {
    fun toStars(rating: Int?): Float {
        if (rating == null) return 0f
        // Kotlin round ties to even: 87 gives 4.5, 85 gives 4.0.
        return round(rating / 10f) / 2f
    }

    /** Formats rating / 10 with one decimal place, e.g. "4.5"; null and 0 give "0", 100 gives "10". */
    fun formatRating(rating: Int?): String {
        if (rating == null) return "0"
        if (rating == 0) return "0"
        if (rating == 100) return "10"
        // ENGLISH keeps '.' as the separator whatever the device locale.
        return "%.1f".format(Locale.ENGLISH, rating / 10f)
    }
}
