package com.oplus.games.genre.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The genre chips laid out in rows when the chip bar is expanded: each chip as wide as its name,
 * side by side, a new row where the next one no longer fits.
 */
class ExpandLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        var top = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val chip = recycler.getViewForPosition(position)
            addView(chip)
            measureChildWithMargins(chip, 0, 0)
            val chipWidth = getDecoratedMeasuredWidth(chip)
            if (left > paddingLeft && left + chipWidth > width - paddingRight) {
                left = paddingLeft
                top += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(chip, left, top, left + chipWidth, top + getDecoratedMeasuredHeight(chip))
            left += chipWidth
            rowHeight = maxOf(rowHeight, getDecoratedMeasuredHeight(chip))
        }
    }
}
