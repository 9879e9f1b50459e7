package shadow

import android.os.Build
import android.view.View

/** Gives a view a drop shadow of the given size and colour. */
object ShadowUtils {
    @JvmStatic
    fun applyShadow(view: View, size: Int, color: Int) {
        view.elevation = size.toFloat()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = color
            view.outlineSpotShadowColor = color
        }
    }
}
