/*
 * Gives the layout a two-colour vertical gradient as its background. Each setGradientColors call
 * replaces the whole background, so any background set earlier in XML or code is lost.
 */
package com.oplus.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout drawn over a vertical gradient background ([setGradientColors]). */
open class GradientConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setGradientColors(startColor: Int, endColor: Int) {
        // The start colour is at the top edge and the end colour at the bottom.
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
    }
}
