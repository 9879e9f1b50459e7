/*
 * Turns any Drawable into a Bitmap with the AndroidX toBitmap extension, for code that expects a
 * DrawableBitmapConverter. The Context argument is ignored.
 */
package com.oplus.games.mygames.api.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.moments.DrawableBitmapConverter

object DrawableConverter : DrawableBitmapConverter {
    override fun drawableToBitmap(cxt: Context, d: Drawable): Bitmap? {
        return d.toBitmap()
    }
}
