/*
 * Holds the integer event code used when a new app is added to the games list.
 */
package com.oplus.games.mygames

interface MyGamesConstants {

    companion object Events {
        /** 我的游戏——新增应用事件 */
        const val EVENT_NEW_APP_ADDED_TO_MY_GAMES = 2000
    }
}
