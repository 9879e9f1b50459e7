/*
 * Hands a paging data stream to the fragment's adapter. In Paging 3, submitData suspends until
 * that stream is replaced or the caller is cancelled.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.paging.PagingData

class SubmitPagingData(
    private val fragment: CommunityFragment
) {
    suspend operator fun invoke(pagingData: PagingData<CommunityItem>) {
        fragment.communityAdp.submitData(pagingData)
    }
}
