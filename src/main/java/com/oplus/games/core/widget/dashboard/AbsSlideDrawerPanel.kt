package com.oplus.games.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Drawer Panel
 */
open class AbsSlideDrawerPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

}
