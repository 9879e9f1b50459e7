package com.oplus.games.core

/**
 * A game the user chose to install from the store: how to reach it in the store ([type] 1 OneLink,
 * 2 market link, 3 by package name, see JumpToMarketUtils) and its place in the to-install list.
 */
data class DownloadInfo @JvmOverloads constructor(
    val packageName: String,
    val label: String,
    val type: Int,
    val oneLink: String,
    val iconUrl: String,
    /** The game's rating text, shown beside it. */
    val extra: String,
    var sortValue: Int = -1,
    val addedTime: Long = System.currentTimeMillis(),
)

/** A game from the to-install list that is now installed, and when it was added. */
data class DonePkgInfo(val packageName: String, val appName: String, val installTime: Long)
