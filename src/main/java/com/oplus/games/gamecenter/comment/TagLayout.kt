/*
 * Measures and places its children left to right, leaving a gap after each, and wraps to a new row
 * when the next child would pass the inner width. onMeasure and onLayout repeat the same wrapping
 * walk, so they must stay in step or children are placed where they were not measured.
 */
package com.oplus.games.gamecenter.comment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.oplus.games.core.utils.intDpToPxDefault

/** Lays its children (a review list's tag chips) out in rows, starting a new row where one is full. */
class TagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * The gap from intDpToPxDefault(8), used both between children in a row and between rows.
     */
    private val gap = intDpToPxDefault(8)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 keeps the first child of a row on that row even when it is wider than
            // maxWidth, so no empty row is made. Example with maxWidth 300, a 24 px gap and
            // children 100 wide: the first two start at x 0 and 124, and the third would end at
            // 348, so it opens the next row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Asks for the whole available width rather than the widest row, and for the height of all
        // rows with no trailing gap; with no children it is just its padding.
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The same walk as onMeasure over the width it was given, placing children at the sizes
        // measured there.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
