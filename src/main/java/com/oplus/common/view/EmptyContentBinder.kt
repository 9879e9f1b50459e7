package com.oplus.common.view

import android.content.Context
import android.view.View

/**
 * Fits an empty/error page's content into the list that shows it: the content sits in the
 * middle of the list's height, and the animation is left out when the list is too short for it.
 */
class EmptyContentBinder(private val context: Context) {

    private val minHeightForAnimation: Int
        get() = (240 * context.resources.displayMetrics.density).toInt()

    fun bind(parent: View, content: View, animView: View) {
        val height = parent.height - parent.paddingTop - parent.paddingBottom
        animView.visibility = if (height in 1 until minHeightForAnimation) View.GONE else View.VISIBLE
        content.minimumHeight = if (height > 0) height else 0
    }

    /** Fits the content again, as after a configuration change. */
    fun update(parent: View, content: View, animView: View) = bind(parent, content, animView)
}
