/*
 * Reloads the community post list for one position and the fragment's current index, then scrolls
 * it to the first item.
 */
package com.oplus.games.gamecenter.detail.community

import com.oplus.common.ktx.prepareReload
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding

internal class PostLoadScroller(
    private val binding: CenterCommunityFragmentBinding,
    private val fragment: CommunityFragment,
    private val position: Int,
) {
    suspend operator fun invoke() {
        prepareReload(binding.rvPost)
        // Adapter data is cleared before loading so the reload starts from an empty list.
        fragment.communityAdp.resetData()
        fragment.loadDataFor(position, fragment.index)
        // Scroll back to the top once the list has had time to re-layout
        binding.rvPost.postDelayed({ scrollToTop() }, 300)
    }
    /**
     * scrollToPosition jumps straight to item 0 without animating.
     */
    private fun scrollToTop() {
        val binding = binding
        binding.rvPost.scrollToPosition(0)
    }
}
