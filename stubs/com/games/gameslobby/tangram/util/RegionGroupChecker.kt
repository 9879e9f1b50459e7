// Stand-in for the games lobby's region groups, the maker's grouping of regions onto its lobby
// servers (hidden, like the server hosts it picks among; see games/lobby/constants/ApiUrls): no
// region is in a group, so the lobby uses its default server.
package com.games.gameslobby.tangram.util

import android.content.Context

object RegionGroupChecker {
    fun isInGroupOne(context: Context, region: String): Boolean = false
    fun isInGroupTwo(context: Context, region: String): Boolean = false
    fun isInGroupThree(context: Context, region: String): Boolean = false
    fun isInGroupFour(context: Context, region: String): Boolean = false
}
