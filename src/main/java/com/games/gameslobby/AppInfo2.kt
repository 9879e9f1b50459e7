package com.games.gameslobby

import android.content.Context

/**
 * How the lobby opens games in this app: in its own H5 screen (not the play-only screen, not the
 * browser), with the host of [AppHolder].
 */
object AppInfo2 {

    val holder: AppHolder.Holder
        get() = AppHolder.holder

    val appContext: Context
        get() = holder.getContext()

    /** Whether the lobby draws its dark templates whatever the system's theme: it follows the theme. */
    val isForceDark = false

    fun isGameOnlyPlay(): Boolean = false

    fun isBrowserJump(): Boolean = false
}
