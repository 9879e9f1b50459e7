package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel

/**
 * Shows the loaded app lists on the presenter's view.
 */

internal class LoadDataUpdateSuspend(
    private val presenter: CommunityMyGamesPresenter,
    private val pairs: Triple<List<AppModel>, List<AppModel>, Boolean>
) {

    /**
     * Unlike AppListUpdateSuspend, this has no null check: a view must be present, and it is
     * fetched once for each list.
     */
    operator fun invoke() {
        presenter.getView().showRecentApps(pairs.first)
        presenter.getView().showAppList(pairs.second)
    }
}
