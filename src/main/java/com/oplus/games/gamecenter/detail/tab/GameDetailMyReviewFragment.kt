/*
 * Shows the player's own review of this game and handles likes on it. PublishViewModel supplies
 * the review. showReview binds it, reveals the card and pushes its score into
 * GameDetailViewModel's lastRating and ratingLiveData, which the rating summary reads. A failed
 * edit-msg request calls showEmpty, which hides the card and clears both values. Like state lives
 * in CommentLikeStore under the review's id: react updates that shared state at once and sends the
 * action, and the card redraws from an observer on the store.
 */
package com.oplus.games.gamecenter.detail.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.praise.CommentLikeState
import app.praise.CommentLikeStore
import com.heytap.global.community.dto.res.comment.ReviewDto
import com.oplus.common.entity.ViewStateConstant
import com.oplus.common.ktx.loadImage
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.explore.databinding.ExpGameDetailMyReviewBinding
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.gamecenter.comment.GameCommentListFragment
import com.oplus.games.gamecenter.comment.PublishViewModel
import com.oplus.games.gamecenter.comment.ReplyCommentFragment
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.utils.PlayTimeFormatter
import format.TimeFormatter

/**
 * The Game tab's "my review": the player's own review of the game (review/edit/msg), with its
 * score, likes and replies (a review under audit, status 1, opens no replies). Hidden while the player has none or is signed out; the rating summary
 * then offers "Tap to rate". Asked again each time the tab shows, so a review written or replied
 * to meanwhile appears.
 */
class GameDetailMyReviewFragment : BaseBindingFragment<ExpGameDetailMyReviewBinding>() {

    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class, MyReviewActivityViewModelStore(this), MyReviewActivityViewModelFactory(this)
    )
    private val viewModel: PublishViewModel by ViewModelLazy(
        PublishViewModel::class, MyReviewFragmentViewModelStore(this), MyReviewFragmentViewModelFactory(this)
    )
    /**
     * The review on screen, or null while the card is hidden. Its rid tells showReview whether a
     * new review has arrived.
     */
    private var review: ReviewDto? = null
    /**
     * The review in comment form, which the reply-count and content taps hand on.
     */
    private var comment: CommentData? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExpGameDetailMyReviewBinding {
        return ExpGameDetailMyReviewBinding.inflate(inflater, container, false)
    }

    override fun ExpGameDetailMyReviewBinding.onBindingReady(savedInstanceState: Bundle?) {
        // Hidden until a review arrives.
        root.isVisible = false
        lavLike.addAnimatorListener(LikeAnimationListener(this))
        // 1 and 2 are the like states react compares with the stored likeStatus.
        ivLike.setOnClickListener { react(1) }
        ivDislike.setOnClickListener { react(2) }
        ivReplyCount.setOnClickListener(ReplyCountClick1(this))
        tvReplyCount.setOnClickListener { comment?.let { ReviewClickAction(it, this@GameDetailMyReviewFragment)() } }
        tvMyReviewContent.setOnClickListener { comment?.let { ReviewClickAction(it, this@GameDetailMyReviewFragment)() } }
        rivMoreOptions.setOnClickListener {
            // Opens the review editor for this game, passing the shown review's rid, or null when
            // there is none.
            JumpProxy.handleUri(requireContext(), RouteBuilder.build("/exp/game_detail/publish", "pkg_name" to activityViewModel.pkgName, "rid" to review?.rid?.toString()), null)
        }
        viewModel.getReviewInfo().observe(viewLifecycleOwner) { showReview(it) }
        // Only the edit-msg request is watched, and any state other than Normal hides the card.
        viewModel.getStateData().observe(viewLifecycleOwner) { state ->
            if (state.what == PublishViewModel.REQUEST_EDIT_MSG && state.code() != ViewStateConstant.Normal) showEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        RefreshAction(this).invoke()
    }

    private fun ExpGameDetailMyReviewBinding.bind(dto: ReviewDto) {
        tvTitleMyReview.setText(com.oplus.games.explore.R.string.exp_detail_my_review)
        imgHeadMyReview.loadImage(dto.user?.avatar)
        tvNameMyReview.text = dto.user?.name
        badgeLayoutMyReview.setBadges(dto.user?.gaList, dto.user?.medalPic)
        orbRatingBar.withRating(RatingUtils.toStars(dto.score)).refresh()
        tvTime.text = TimeFormatter.format(dto.createTime, root.context)
        tvMyReviewContent.text = dto.content
        imgList.setImages(dto.pics)
        tvDevice.text = dto.modelName
        tvPlayedTime.isVisible = dto.isPlayTimeAvailable
        tvPlayedTime.text = PlayTimeFormatter.formatPlayTime(dto.playTime.toInt())
        tvReplyCount.text = dto.leafCount.toString()
    }

    private fun showReview(dto: ReviewDto) {
        // True for the first review and whenever the rid changes. A refresh of the same review
        // adds no second observer.
        val first = review?.rid != dto.rid
        review = dto
        val data = GameCommentListFragment.toCommentData(dto)
        comment = data
        binding.bind(dto)
        binding.root.isVisible = true
        activityViewModel.lastRating = dto.score
        // The score reaches the rating summary, which hides "Tap to rate" for any value above 0.
        activityViewModel.ratingLiveData.value = dto.score
        val likes = CommentLikeStore.getOrCreate(dto.rid.toString())
        // Each load replaces the shared like state with the counts from the server.
        likes.value = CommentLikeState(data.reaction, data.likeCount, data.downCount)
        if (first) likes.observe(viewLifecycleOwner, CommentLikeUpdater(binding, dto)::invoke)
    }

    private fun showEmpty() {
        review = null
        comment = null
        binding.root.isVisible = false
        activityViewModel.lastRating = null
        // -1 tells the rating summary there is no rating, so "Tap to rate" shows.
        activityViewModel.ratingLiveData.value = -1
    }

    /**
     * A like (1) or dislike (2): the same one again takes it back, the other one replaces it; the
     * action (1 like, 2 unlike, 3 dislike, 4 undislike) goes to the server.
     */
    private fun react(state: Int) {
        // With no review, or no like state yet, a tap does nothing.
        val dto = review ?: return
        val likes = CommentLikeStore.getOrCreate(dto.rid.toString())
        val old = likes.value ?: return
        var up = old.upCount
        var down = old.downCount
        // Example: the state is liked with 5 up and 2 down. A dislike tap takes the last branch
        // and gives 4 up, 3 down and action 3. A second dislike tap takes the second branch and
        // gives 2 down and action 4.
        val action = when {
            old.likeStatus == state && state == 1 -> { up--; 2 }
            old.likeStatus == state -> { down--; 4 }
            state == 1 -> { up++; if (old.likeStatus == 2) down--; 1 }
            else -> { down++; if (old.likeStatus == 1) up--; 3 }
        }
        // Tapping the current state again resets the status to 0, and a different state becomes
        // the new status.
        likes.value = CommentLikeState(if (old.likeStatus == state) 0 else state, up, down)
        // The animation plays only for a new like, not for taking one back or for a dislike.
        if (action == 1) {
            binding.lavLike.isVisible = true
            binding.lavLike.playAnimation()
        }
        // The local counts are already changed before this call goes out.
        DomainApiProxy.likeComment(dto.rid, action, null)
    }

    companion object {
        /** The review with its replies, over the game's page (back returns to it). */
        fun handleReviewClick(fragment: GameDetailMyReviewFragment, comment: CommentData) {
            // Added over the page's container rather than replacing it, and put on the back stack
            // so back removes it.
            fragment.requireActivity().supportFragmentManager.beginTransaction()
                .add(com.oplus.games.explore.R.id.container, ReplyCommentFragment().apply {
                    arguments = Bundle().apply { putSerializable(ReplyCommentFragment.KEY_COMMENT_DATA, comment) }
                })
                .addToBackStack("ReplyCommentFragment")
                .commitAllowingStateLoss()
        }

        fun refreshReviews(fragment: GameDetailMyReviewFragment) {
            // Asks for this game's review again. The answer reaches showReview through the
            // getReviewInfo observer.
            fragment.viewModel.requestReviewInfo(fragment.activityViewModel.pkgName, 0)
        }
    }
}
