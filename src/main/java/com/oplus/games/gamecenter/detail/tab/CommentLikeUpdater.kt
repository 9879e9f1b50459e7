/*
 * Applies a like state to the review card: the counts go into their text views in compact form,
 * icon selection follows the status, and the same values are copied into the review's praise
 * object when there is one. invoke only delegates, so the object can be passed as a callback.
 */
package com.oplus.games.gamecenter.detail.tab

import com.heytap.global.community.dto.res.comment.ReviewDto
import com.oplus.games.explore.databinding.ExpGameDetailMyReviewBinding
import app.praise.CommentLikeState
import format.NumberFormatter

internal class CommentLikeUpdater(
    private val binding: ExpGameDetailMyReviewBinding,
    private val review: ReviewDto?,
) : Function1<CommentLikeState, Unit> {
    // likeStatus 1 selects the like icon, 2 the dislike icon
    fun updateVotes(state: CommentLikeState) {
        binding.tvLikeCount.text = NumberFormatter.formatCompact(state.upCount)
        binding.ivLike.isSelected = state.likeStatus == 1
        binding.tvDislikeCount.text = NumberFormatter.formatCompact(state.downCount)
        binding.ivDislike.isSelected = state.likeStatus == 2
        // The views are updated even when the review or its praise object is null; only the stored
        // praise fields are skipped.
        val praiseDto = review?.praiseDto ?: return
        praiseDto.uped = state.likeStatus == 1
        praiseDto.downed = state.likeStatus == 2
        praiseDto.upNum = state.upCount
        praiseDto.downNum = state.downCount
    }

    override fun invoke(state: CommentLikeState) {
        updateVotes(state)
    }
}
