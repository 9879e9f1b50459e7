/*
 * Changes the margin of one side in place and then reassigns the layout params, so the view is
 * laid out again with the new value.
 */
package com.platform.usercenter.utils

import android.view.View
import android.view.ViewGroup

/** Sets one margin of a view: 0 left, 1 top, 2 right, 3 bottom. */
object ViewMarginUtil {
    @JvmStatic
    fun setMargin(view: View, side: Int, margin: Int) {
        // A view whose params have no margins, or that has no params yet, is left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Any side value outside 0 to 2, for example 3 or -1, sets the bottom margin.
        when (side) {
            0 -> params.leftMargin = margin
            1 -> params.topMargin = margin
            2 -> params.rightMargin = margin
            else -> params.bottomMargin = margin
        }
        // Reassigning the params is what requests a new layout; changing the fields alone would
        // not.
        view.layoutParams = params
    }
}
