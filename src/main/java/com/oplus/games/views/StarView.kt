package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** A fixed row of full stars (android:numStars) that labels one bar of the rating summary. */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : RatingBar(context, attrs, defStyleAttr) {

    init {
        setIsIndicator(true)
        rating = numStars.toFloat()
    }
}
