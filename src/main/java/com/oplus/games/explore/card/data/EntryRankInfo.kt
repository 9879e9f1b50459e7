package com.oplus.games.explore.card.data

/**
 * A rank entry's move since the last rank: the places it rose (negative when it fell), or that
 * it is new to the rank.
 */
class EntryRankInfo(val rankChange: Int, val isNew: Boolean)
