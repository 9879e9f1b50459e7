package com.oplus.games.mygames.helper

/**
 * The device's battery-boost mode for games. It is a feature of the maker's system software,
 * which this device does not have, so it reads as unsupported.
 */
object BatteryBoostHelper {

    @JvmStatic
    fun isSupported(): Boolean = false
}
