package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.ui.main.MainContract.MainView

/**
 * Shows the result of checking packages from the server on the view.
 */

internal class CheckPackagesSuspend(
    private val view: MainView,
    private val result: Triple<List<AppModel>, List<AppModel>, Boolean>
) {

    /**
     * Shows on the given view without a null check. The Boolean in result is not used.
     */
    operator fun invoke() {
        view.showRecentApps(result.first)
        view.showAppList(result.second)
    }

}
