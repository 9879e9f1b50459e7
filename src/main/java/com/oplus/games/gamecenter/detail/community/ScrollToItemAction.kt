/*
 * Asks the adapter to load around the position only when it lies within the current item count, so
 * negative or past-the-end positions do nothing.
 */
package com.oplus.games.gamecenter.detail.community

class ScrollToItemAction(
    private val position: Int,
    private val fragment: CommunityFragment
) {
    suspend operator fun invoke() {
        val adp = fragment.communityAdp
        if (position in 0 until adp.itemCount) {
            adp.loadAround(position)
        }
    }
}
