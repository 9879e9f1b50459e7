/*
 * Shows the fragment's loading view only while a refresh is loading; any other refresh state,
 * including an error, hides it.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RefreshStateObserver(
    private val fragment: CommunityFragment
) {
    suspend fun invoke(refreshStates: CombinedLoadStates) {
        if (refreshStates.refresh is LoadState.Loading) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }
}
