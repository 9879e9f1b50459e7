package com.oplus.games.explore.subject

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Shows one of its children at a time, e.g. a game's video or its pictures. */
class CustomViewSwitcherLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var displayedChild: Int = 0
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).visibility = if (i == value) View.VISIBLE else View.GONE
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        displayedChild = displayedChild
    }
}
