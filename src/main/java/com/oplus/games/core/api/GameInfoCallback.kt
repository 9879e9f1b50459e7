/*
 * Callback interface that receives a list of game info entries.
 */
package com.oplus.games.core.api

interface GameInfoCallback {

    fun onGameInfoList(gameInfoList: List<RemovableListAdapter>)

}
