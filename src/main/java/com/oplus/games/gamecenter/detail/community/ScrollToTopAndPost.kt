/*
 * Runs the same steps as the scroll-after-refresh action: it awaits the adapter refresh, reloads
 * the data for the current list type and page index, and schedules a scroll to the top after 300
 * ms. It then posts the liked value, which may be null, to the activity view model's result
 * LiveData.
 */
package com.oplus.games.gamecenter.detail.community

import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding

class ScrollToTopAndPost(
    private val fragment: CommunityFragment,
    private val binding: CenterCommunityFragmentBinding,
    private val liked: Boolean?
) {
    private fun CenterCommunityFragmentBinding.scrollToTop() =
        rvPost.scrollToPosition(0)

    suspend operator fun invoke() {
        fragment.communityAdp.refreshAndAwait()
        fragment.loadData(listType = fragment.getListType(), pageIndex = fragment.index)
        binding.rvPost.postDelayed({ binding.scrollToTop() }, 300)
        fragment.getActivityViewModel().resultLiveData.postValue(liked)
    }
}
