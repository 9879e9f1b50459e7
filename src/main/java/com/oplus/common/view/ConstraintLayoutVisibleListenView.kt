package com.oplus.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout that tells a listener when it is shown on screen or hidden. */
open class ConstraintLayoutVisibleListenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface VisibleListener {
        /** [visibility] is View.VISIBLE when shown, View.GONE when hidden. */
        fun onVisibleChanged(visibility: Int)
    }

    private var visibleListener: VisibleListener? = null

    var percentIndentEnabled = false
        private set

    fun setVisibleListener(listener: VisibleListener?) {
        visibleListener = listener
    }

    /** Large-screen side indent (the UI kit's percent layout); this layout keeps its padding. */
    fun setPercentIndentEnabled(enabled: Boolean) {
        percentIndentEnabled = enabled
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibleListener?.onVisibleChanged(if (isVisible) View.VISIBLE else View.GONE)
    }
}
