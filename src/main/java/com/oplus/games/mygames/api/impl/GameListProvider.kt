package com.oplus.games.mygames.api.impl

import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper

/** The packages of the player's games (the games list the player keeps), for the uploads. */
internal object GameListProvider {

    fun getGameList(): ArrayList<String> =
        ArrayList(AddedGamesFileHelper.mapAddedGames(AppUtil.getAppContext()) { it.packageName })
}
