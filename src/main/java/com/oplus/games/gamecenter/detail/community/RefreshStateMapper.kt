/*
 * Reduces the combined paging load states to the refresh state alone, dropping the prepend and
 * append states.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object RefreshStateMapper : (CombinedLoadStates) -> LoadState {
    override fun invoke(it: CombinedLoadStates): LoadState = it.refresh
}
