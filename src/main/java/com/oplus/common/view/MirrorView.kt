/*
 * A plain view whose background drawable flips when the layout direction is right-to-left.
 */
package com.oplus.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Sets [isAutoMirrored] to `true` when the background is set.
 */
class MirrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun setBackground(background: Drawable?) {
        // A null background skips the flag but still reaches the superclass, which clears the
        // background.
        background?.isAutoMirrored = true
        super.setBackground(background)
    }

}
