package settings

import android.provider.Settings
import com.nearme.common.util.AppUtil

/** Tells the observers of the system settings that the app's settings values changed. */
object SettingsNotifier {
    @JvmStatic
    fun notifyChanged() {
        AppUtil.getAppContext().contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
    }
}
