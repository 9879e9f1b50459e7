package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel

/**
 * Matches app models whose package name belongs to one of the given items.
 */

internal class InstalledAppFilter(
    private val items: List<CommunityAppItem>
) : (AppModel) -> Boolean {

    override fun invoke(model: AppModel): Boolean {
        // Scans all items for each model, so an empty items list never matches.
        return items.any { it.packageName == model.pkgName }
    }
}
