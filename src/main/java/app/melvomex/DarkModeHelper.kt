/*
 * Reads whether the current configuration is in night mode, and sets or clears the
 * light-status-bar flag on an activity's decor view. All other system UI flags are kept.
 */
package app.melvomex

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View

internal object DarkModeHelper {

    fun isDarkMode(context: Context): Boolean {
        // Masking isolates the night bits, so other uiMode bits do not affect the comparison.
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return Configuration.UI_MODE_NIGHT_YES == uiMode
    }

    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        // The flag exists only from API 23, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        // Passing true sets the flag, which requests dark status-bar icons.
        if (dark) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
