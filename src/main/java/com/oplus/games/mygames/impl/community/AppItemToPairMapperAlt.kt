package com.oplus.games.mygames.impl.community

/**
 * Maps a CommunityAppItem to a (packageName, installTime) pair.
 */

internal object AppItemToPairMapperAlt : (CommunityAppItem) -> Pair<String, Long> {

    override fun invoke(appItem: CommunityAppItem): Pair<String, Long> {
        // Gives the same result as AppItemToPairMapper, built with the Pair constructor instead of
        // to.
        return Pair(appItem.packageName, appItem.installTime)
    }
}
