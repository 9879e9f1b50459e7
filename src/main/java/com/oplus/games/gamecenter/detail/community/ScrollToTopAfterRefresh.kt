/*
 * Waits for the adapter's refresh to finish, then reloads the fragment's data for its current list
 * type and page index. It scrolls the post list to the first item 300 ms later.
 */
package com.oplus.games.gamecenter.detail.community

import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding

class ScrollToTopAfterRefresh(
    private val fragment: CommunityFragment,
    private val binding: CenterCommunityFragmentBinding,
) {
    private fun CenterCommunityFragmentBinding.scrollToTop() {
        rvPost.scrollToPosition(0)
    }

    suspend operator fun invoke() {
        fragment.communityAdp.refreshAndAwait()
        fragment.loadData(listType = fragment.getListType(), pageIndex = fragment.index)
        binding.rvPost.postDelayed({ binding.scrollToTop() }, 300)
    }
}
