package theme

import android.content.Context
import android.content.res.Configuration

/** Whether the context shows the dark theme. */
object DarkModeUtils {
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
