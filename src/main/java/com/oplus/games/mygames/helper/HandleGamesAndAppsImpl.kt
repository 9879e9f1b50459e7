/*
 * Implements the GameAppsHandler service registered under the router key "handle_games_apps",
 * which marks installed packages as games or apps. It gathers candidate package names from
 * DalraNex and passes them through verifyPackages and verifyAppPackages. It then calls
 * DalraNex.markPackage on each returned name, with true for a game and false for an app, and posts
 * a "10_1012" tracking event for each mark. A final pass marks packages from
 * GameAppsHandler.vertical_games as games, but only when the vertical-games pref check returns
 * true.
 */
package com.oplus.games.mygames.helper

import android.content.Context
import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.oplus.games.core.SharedPrefUtil.consumeHandleVerticalGames
import com.oplus.games.core.api.GameAppsHandler
import com.oplus.games.mygames.utils.EventTracker
import dalranex.DalraNex
import logging.Logger2

@Keep
@RouterService(interfaces = [GameAppsHandler::class], key = "handle_games_apps")
class HandleGamesAndAppsImpl : GameAppsHandler {

    companion object {
        val TAG = "HandleGamesAndAppsImpl"
    }

    override fun startHandle(context: Context) {
        val typedGames = mutableListOf<String>()
        // If fetching the game candidates throws, the method returns at once, so the app and
        // vertical-game passes also don't run.
        try {
            DalraNex.getGamePackages(typedGames)
        } catch (exception: Exception) {
            return
        }
        // packages
        val filterPkgs = verifyPackages(typedGames.toSet())
        // A null result from verifyPackages skips this loop; each name it returns is marked as a
        // game and reported under "pkg_is_game".
        filterPkgs?.forEach{ pkg ->
            Logger2.d(TAG, "filterGame: $pkg")
            DalraNex.markPackage(context, pkg, true)
            val dataMap = HashMap<String, String>()
            dataMap.put("pkg_is_game", pkg)
            EventTracker.getInstance().postEvent("10_1012", "10_1012_001", dataMap)
        }
        val appPackages = mutableListOf<String>()
        val gamePackages = mutableListOf<String>()
        // One call fills both lists; gamePackages is read only by the vertical-games pass below.
        DalraNex.getPackages(appPackages, gamePackages)
        // apps
        val filterApps = verifyAppPackages(appPackages.toSet())
        filterApps?.forEach{ app ->
            if (appPackages.contains(app.trim())) {
                Logger2.d(TAG, "filterApp: $app")
                DalraNex.markPackage(context, app.trim(), false)
                val dataMap = HashMap<String, String>()
                dataMap.put("pkg_is_app", app.trim())
                EventTracker.getInstance().postEvent("10_1012", "10_1012_001", dataMap)
            }
        }

        // The vertical-games pass runs only when this pref helper returns true.
        val isVerticalGameLastChecked = consumeHandleVerticalGames(context)
        if (isVerticalGameLastChecked) {
            Logger2.d(TAG, "handle vertical games")
            GameAppsHandler.vertical_games.forEach{ games ->
                if (gamePackages.contains(games.trim())) {
                    DalraNex.markPackage(context, games.trim(), true)
                    val dataMap = HashMap<String, String>()
                    dataMap.put("pkg_is_game", games.trim())
                    EventTracker.getInstance().postEvent("10_1012", "10_1012_001", dataMap)
                }
            }
        }
    }
}
