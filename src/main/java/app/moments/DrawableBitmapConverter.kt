/*
 * Converts a Drawable into a Bitmap using a Context; the result may be null.
 */
package app.moments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface DrawableBitmapConverter {
    fun drawableToBitmap(cxt: Context, d: Drawable): Bitmap?
}
