/*
 * Callback that passes the captured comment to the fragment's review click handler, unless the
 * comment's status is 1.
 */
package com.oplus.games.gamecenter.detail.tab

import com.oplus.games.gamecenter.comment.card.CommentData

class ReviewClickAction(
    private val comment: CommentData,
    private val fragment: GameDetailMyReviewFragment
) : Function0<Unit> {
    override fun invoke() {
        // Status 1 returns here with no action; any other status, including 0, goes on to
        // handleReviewClick.
        if (comment.status == 1) {
            return
        }
        GameDetailMyReviewFragment.handleReviewClick(fragment, comment)
    }
}
