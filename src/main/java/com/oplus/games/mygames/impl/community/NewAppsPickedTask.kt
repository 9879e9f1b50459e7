/*
 * Applies picked and removed package names to the presenter, always handling removals before
 * additions. Added apps come back from the presenter, are split into two lists and reach the view
 * on the main thread. The view is not touched when no apps are added.
 */
package com.oplus.games.mygames.impl.community

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class NewAppsPickedTask(
    private val newApps: List<String>?,
    private val removedApps: List<String>?,
    private val presenter: CommunityMyGamesPresenter
) {

    suspend fun step() {
        if (Logger2.enabled) {
            Logger2.debug("MyGamesPresenter", "onNewAppsPicked(), newApps=$newApps removedApps=$removedApps")
        }
        if (!removedApps.isNullOrEmpty()) {
            presenter.removeApps(removedApps)
        }
        if (!newApps.isNullOrEmpty()) {
            val newAddedApps = presenter.addNewApps(newApps, true)
            val separatedApps = presenter.splitAppModels(newAddedApps)
            // Only the view calls switch to the main thread; adding and splitting run on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                presenter.viewOrNull()?.run {
                    showRecentApps(separatedApps.first)
                    showAppList(separatedApps.second)
                }
            }
        }
    }

}
