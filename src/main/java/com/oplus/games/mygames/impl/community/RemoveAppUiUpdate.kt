/*
 * Shows the triple's first list as recent apps and its second list as the app list, only when
 * viewOrNull returns a view.
 */
package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel

class RemoveAppUiUpdate(
    private val presenter: CommunityMyGamesPresenter,
    private val apps: Triple<List<AppModel>, List<AppModel>, Boolean>
) {

    suspend fun step() {
        presenter.viewOrNull()?.run {
            showRecentApps(apps.first)
            showAppList(apps.second)
        }
    }

}
