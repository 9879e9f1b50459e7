package com.oplus.games.gamecenter.detail.h5games

import android.content.Context
import java.util.HashMap

/**
 * Opens an H5 game for other modules (the `launcher_h5_game` service): as a tap on its card does,
 * through [H5GamesModel.openGameWeb], which opens the page and starts the game's play record.
 */
object H5GameNavigator {
    fun launchH5Game(context: Context, gcId: String, gameUrl: String, exts: HashMap<String, String>) {
        H5GamesModel.openGameWeb(context, gcId, gameUrl, exts)
    }
}
