package viewutil

import android.util.TypedValue
import android.view.View

/** Press feedback for a text button: the theme's borderless ripple behind it. */
object ViewHelper {

    @JvmStatic
    fun applyRipple(view: View) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            view.setBackgroundResource(value.resourceId)
        }
        view.isClickable = true
    }
}
