/*
 * Clips the image to a rounded rectangle through the view outline. The provider reads cornerRadius
 * each time the outline is rebuilt, so changing the radius only needs the outline invalidated.
 */
package com.oplus.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to rounded corners (8dp unless [cornerRadius] is set). */
open class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // Without this, the outline keeps the old radius until something else rebuilds it.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rect spans the whole view and ignores padding. For example, a 100×60 view
                // gets a 100×60 rect whose corners are cornerRadius px, which is 24px for the
                // default 8dp at density 3.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // The outline clips the drawing only while this flag is set.
        clipToOutline = true
    }
}
