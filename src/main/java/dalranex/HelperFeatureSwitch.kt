package dalranex

import android.content.Context
import android.provider.Settings

/** Turns the device's game-helper feature on or off (see HelperFeatureState). */
object HelperFeatureSwitch {

    fun setEnabled(context: Context, enabled: Boolean) {
        Settings.System.putInt(context.contentResolver, HelperFeatureState.KEY, if (enabled) 1 else 0)
    }
}
