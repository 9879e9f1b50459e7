package com.oplus.games.mygames.impl.community

/**
 * Kotlin lambda function to map CommunityAppItem to (packageName, installTime) pair.
 */

internal object AppItemToPairMapper : (CommunityAppItem) -> Pair<String, Long> {

    override fun invoke(appItem: CommunityAppItem): Pair<String, Long> {
        // The package name is first and the install time second, so the package name works as a
        // key.
        return appItem.packageName to appItem.installTime
    }
}
