/*
 * Text view whose drawable state carries an up or down trend flag, so state-list drawables in its
 * compound drawables can switch image by trend. Setting trendStatus refreshes the drawable state
 * and then, in a posted runnable, resets each compound drawable's bounds to its intrinsic size and
 * sets them again.
 */
package com.oplus.games.mygames.ui.main

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.oplus.games.mygames.R

class TrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Any value other than up or down, including TREND_NONE, adds no extra state.
     */
    var trendStatus: Int = TrendConstants.TREND_NONE
        set(value) {
            field = value
            refreshDrawableState()
            post { updateCompoundDrawables(this) }
        }

    private val upStateSet = intArrayOf(R.attr.state_trend_up)
    private val downStateSet = intArrayOf(R.attr.state_trend_down)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved, enough for the single state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when (trendStatus) {
            TrendConstants.TREND_UP -> {
                mergeDrawableStates(drawableState, upStateSet)
            }
            TrendConstants.TREND_DOWN -> {
                mergeDrawableStates(drawableState, downStateSet)
            }
        }
        return drawableState
    }

    /**
     * takeIf yields null when all four slots are null, and then nothing is touched. Otherwise each
     * non-null drawable gets bounds from 0,0 to its intrinsic size, so a 24 by 24 icon gets (0, 0,
     * 24, 24). The array is then set again in left, top, right, bottom order.
     */
    private fun updateCompoundDrawables(tv: TextView) {
        val drawables = tv.compoundDrawables.takeIf {
            var hasDrawable = false
            for (drawable in it) {
                if (drawable != null) {
                    hasDrawable = true
                    break
                }
            }
            hasDrawable
        }
        drawables?.forEach { drawable ->
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        drawables?.let {
            tv.setCompoundDrawables(it[0], it[1], it[2], it[3])
        }
    }

    companion object TrendConstants {
        val TREND_UP = 1
        val TREND_DOWN = 2
        val TREND_NONE = 4
    }
}
