/*
 * Callback object that, when invoked, passes the captured fragment to the static refreshReviews
 * method.
 */
package com.oplus.games.gamecenter.detail.tab

class RefreshAction(
    private val fragment: GameDetailMyReviewFragment
) : Function0<Unit> {
    override fun invoke() {
        GameDetailMyReviewFragment.refreshReviews(fragment)
    }
}
