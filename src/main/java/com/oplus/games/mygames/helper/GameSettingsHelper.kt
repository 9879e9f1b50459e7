package com.oplus.games.mygames.helper

import android.content.Context
import android.provider.Settings

/** The game-mode settings that the device keeps in its system settings. */
object GameSettingsHelper {

    private const val DISABLE_AUTO_BRIGHTNESS = "game_mode_disable_auto_brightness"
    private const val BATTERY_BOOST_PACKAGES = "game_mode_battery_boost_packages"

    @JvmStatic
    fun isDisableAutoBrightness(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, DISABLE_AUTO_BRIGHTNESS, 0) == 1

    /** The games the device runs in battery-boost mode: a list kept as "pkg;pkg;". */
    @JvmStatic
    fun getBatteryBoostPackages(context: Context): List<String> =
        Settings.System.getString(context.contentResolver, BATTERY_BOOST_PACKAGES)
            ?.split(';')?.filter { it.isNotEmpty() } ?: emptyList()
}
