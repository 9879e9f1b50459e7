/*
 * The bar is indicator-only, with five stars in half-star steps. withRating returns the bar so
 * calls can be chained; setScore sets the same rating without chaining. refresh only invalidates
 * the view.
 */
package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** A five-star score that only shows: withRating(stars).refresh(). */
class ORatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : RatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 0.5f
        // Users cannot change the rating by touch.
        setIsIndicator(true)
    }

    fun withRating(stars: Float): ORatingBar {
        rating = stars
        return this
    }

    fun setScore(stars: Float) {
        rating = stars
    }

    fun refresh() = invalidate()
}
