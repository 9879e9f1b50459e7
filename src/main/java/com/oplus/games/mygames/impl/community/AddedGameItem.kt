package com.oplus.games.mygames.impl.community

import android.graphics.Bitmap

/** A game the player added to the list by hand: its package, name, icon and when it was added. */
data class AddedGameItem(
    val packageName: String,
    val label: String,
    val icon: Bitmap?,
    val installTime: Long,
    val iconUrl: String? = null
)

/** The added-games list as the presenter keeps it. */
internal typealias CommunityAppItem = AddedGameItem
