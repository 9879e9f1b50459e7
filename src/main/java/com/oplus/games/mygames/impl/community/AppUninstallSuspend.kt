/*
 * A suspendable command: calling it runs the presenter's buildAppPairs for the single package on
 * the caller's dispatcher, and only the view update moves to Dispatchers.Main; the Boolean third
 * element of the result is ignored.
 */
package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds the app lists for an uninstalled package and updates the view on the main thread.
 */

internal class AppUninstallSuspend(
    private val presenter: CommunityMyGamesPresenter,
    private val packageName: String
) {

    suspend operator fun invoke() {
        val updateResult: Triple<List<AppModel>, List<AppModel>, Boolean> = presenter.buildAppPairs(listOf(packageName))
        // The view is fetched after switching threads, so a null view at that moment skips both
        // list updates.
        withContext(Dispatchers.Main) {
            val currentView = presenter.getCurrentView()
            if (currentView != null) {
                val recentApps: List<AppModel> = updateResult.first
                currentView.showRecentApps(recentApps)
                val nonRecentApps: List<AppModel> = updateResult.second
                currentView.showAppList(nonRecentApps)
            }
        }
    }
}
