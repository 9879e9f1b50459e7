package dalranex

import android.content.Context
import android.provider.Settings

/**
 * The device's game-helper feature, as its system settings hold it: available once the setting
 * exists, on when it is 1.
 */
object HelperFeatureState {

    internal const val KEY = "game_helper_feature"

    fun isAvailable(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, KEY, -1) >= 0

    fun isEnabled(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, KEY, 0) == 1
}
