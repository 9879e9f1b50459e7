/*
 * Gives a bitmap for any drawable. A bitmap drawable's own bitmap comes back as it is, and any
 * other drawable is drawn into a new ARGB_8888 bitmap of its intrinsic size.
 */
package com.oplus.games.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Drawing a drawable into a bitmap of its own size. */
object DrawableUtils {

    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Drawables without an intrinsic size report -1. Raising that to 1 keeps createBitmap from
        // rejecting the size.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
