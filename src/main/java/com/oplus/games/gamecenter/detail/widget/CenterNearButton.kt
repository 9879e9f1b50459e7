/*
 * A TextView that keeps view-start alignment but, when a start drawable exists, translates the
 * canvas in onDraw so that drawable and text appear horizontally centered, mirrored under RTL.
 */
package com.oplus.games.gamecenter.detail.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.oplus.common.ktx.applyDefaultStyle

class CenterNearButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        applyDefaultStyle()
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    // Shifts the content so the start drawable and the text are centered together
    override fun onDraw(canvas: Canvas) {
        val compoundDrawables = compoundDrawables
        val direction = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) -1 else 1
        // compoundDrawables are ordered left, top, right, bottom, so under RTL the start drawable
        // is index 2.
        val start = if (direction == 1) compoundDrawables[0] else compoundDrawables[2]
        if (start != null) {
            val drawables = paint.measureText(text.toString()) + start.intrinsicWidth + compoundDrawablePadding +
                paddingLeft + paddingRight

            // Example: width 200 and content width 120 shift the drawing by 40 pixels, or by -40
            // under RTL.
            canvas.translate(direction * (width - drawables) / 2, 0f)
        }

        super.onDraw(canvas)
    }
}
