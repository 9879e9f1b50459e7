package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel

/**
 * Shows the rebuilt app lists on the current view, if there is one.
 */

internal class AppListUpdateSuspend(
    private val presenter: CommunityMyGamesPresenter,
    private val pairs: Triple<List<AppModel>, List<AppModel>, Boolean>
) {

    /**
     * Does nothing when there is no current view. The Boolean in pairs is not used.
     */
    operator fun invoke() {
        val currentView = presenter.getCurrentView()
        if (currentView != null) {
            currentView.showRecentApps(pairs.first)
            currentView.showAppList(pairs.second)
        }
    }

}
