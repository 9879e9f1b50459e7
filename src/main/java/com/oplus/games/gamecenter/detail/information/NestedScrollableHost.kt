package com.oplus.games.gamecenter.detail.information

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a horizontal list inside a pager that also scrolls sideways: while the finger moves
 * sideways and the list can still scroll that way, the pager is kept from taking the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    // Sideways and the list can go on that way: keep the gesture; else let the pager have it.
                    val keep = abs(dx) > abs(dy) && child?.canScrollHorizontally(if (dx > 0) -1 else 1) == true
                    parent.requestDisallowInterceptTouchEvent(keep)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
