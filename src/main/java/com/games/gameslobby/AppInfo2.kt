package com.games.gameslobby

/**
 * How the lobby opens games in this app: in its own H5 screen (not the play-only screen, not the
 * browser), with the host of [AppHolder].
 */
object AppInfo2 {

    val holder: AppHolder.Holder
        get() = AppHolder.holder

    fun isGameOnlyPlay(): Boolean = false

    fun isBrowserJump(): Boolean = false
}
