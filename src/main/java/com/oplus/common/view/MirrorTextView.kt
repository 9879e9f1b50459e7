package com.oplus.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text whose alignment and drawables follow the layout direction (mirrored in RTL). */
open class MirrorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        textDirection = TEXT_DIRECTION_LOCALE
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }
}
