package com.oplus.games.core.api

import android.app.Activity

/**
 * Game space's pages that the my-games list opens; the game-space host hands an implementation
 * in through the service registry.
 */
interface GameApi {
    fun openManageApps(activity: Activity)

    fun openSettings(activity: Activity)

    fun openGameSetting(activity: Activity, pkgName: String)
}
