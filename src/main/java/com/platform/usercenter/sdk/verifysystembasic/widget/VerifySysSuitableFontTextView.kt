package com.platform.usercenter.sdk.verifysystembasic.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view of the verify system's dialogs whose text keeps its designed size: the user's font
 * scale does not enlarge it, as the pages' resources ignore it (DisplayUtils.getFontNoScaleResource).
 */
class VerifySysSuitableFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val fontScale = resources.configuration.fontScale
        if (fontScale > 0f && fontScale != 1f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / fontScale)
        }
    }
}
