/*
 * Shows a review card and handles its taps. init sets up every click once; the handlers read
 * review, which bind sets, so they act on the review bound last. bind fills the views and sets
 * praiseState from the review's up and down flags. react then changes that state and the dto's
 * counts in place, redraws them with showCounts and sends an action code to the server.
 * fillTrackParams reads the same review and position.
 */
package com.oplus.games.explore.card

import android.view.View
import androidx.core.view.isVisible
import com.heytap.cdo.card.domain.dto.ReviewAppCardDto
import com.heytap.cdo.card.domain.dto.ReviewAppDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardReviewBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.utils.RatingFormatter
import common.track.TrackParams
import common.track.TrackableCard
import format.NumberFormatter
import track.collectItemTrackParams
import track.collectTrackParams
import track.setTrackModel

/**
 * Card 3126: a player's review of a game: the game, the player, the score and text with its
 * pictures, and the reply, like and dislike counts. The review opens its reply page, the game its
 * detail page, the player the profile; like and dislike need a login.
 */
class ReviewVH(private val binding: CardReviewBinding) :
    AbstractViewHolder<CardDtoItem>(binding.root), TrackableCard {

    /**
     * Null when the card has no review; the card is then hidden, and open and react do nothing.
     */
    private var review: ReviewAppDto? = null
    private var position = 0
    /**
     * Time of the last like or dislike that was accepted, used for the one-second window.
     */
    private var lastChangeTime = 0L

    /** 0 none, 1 liked, 2 disliked. */
    private var praiseState = 0

    init {
        binding.root.setTrackModel(this)
        // The picture, the text and the reply group share one listener and click type "1".
        val openReview = View.OnClickListener { view -> open(view, "1", reviewRoute()) }
        binding.topImg.setOnClickListener(openReview)
        binding.gameCommentContent.setOnClickListener(openReview)
        binding.replyGroup.setOnClickListener(openReview)
        binding.gameIconOne.setOnClickListener { view ->
            open(view, "2", RouteBuilder.build("/exp/game_detail", "pkg_name=${review?.pkgName}"))
        }
        binding.gameUserLayout.setOnClickListener { view ->
            open(view, "3", RouteBuilder.build("/exp/user_profile", "user_id=${review?.userId}"))
        }
        binding.replyGreatGroup.setOnClickListener { react(it, 1) }
        binding.replyTreadGroup.setOnClickListener { react(it, 2) }
    }

    private fun reviewRoute(): String = RouteBuilder.build(
        "/exp/game_detail/reply_review",
        "pkg_name=${review?.pkgName}&id=${review?.rid}&start=${review?.pageIndex}",
    )

    /**
     * The same click type goes into both the report and the params passed to the route.
     */
    private fun open(view: View, clickType: String, route: String) {
        if (review == null) return
        val params = TrackParams().apply { put("click_type", clickType) }
        StatsReporter.report("10_1002", "10_1002_001", view.collectItemTrackParams(params))
        JumpProxy.handleUri(view.context, route, ParamsBuilder.build(view.collectTrackParams(params, true)))
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        position = posInList
        val dto = (data.dto as? ReviewAppCardDto)?.reviewAppDto
        review = dto
        // The card is hidden with no review, and bind returns before filling any view.
        binding.root.isVisible = dto != null
        dto ?: return
        binding.topImg.loadImage(dto.resourceBgImageUrl.orEmpty())
        binding.gameIconOne.loadImage(dto.resourceIconUrl.orEmpty())
        binding.gameTitleOne.text = dto.resourceTitle.orEmpty()
        binding.prlGame.setPointAndReview(dto.resourcePoint, dto.resourceReviewNum)
        binding.gameUserIcon.loadImage(dto.avatar.orEmpty())
        binding.gameUserName.text = dto.username.orEmpty()
        binding.gameCommentScore.withRating(RatingFormatter.toStars(dto.userPoint)).refresh()
        binding.gameCommentContent.text = dto.content.orEmpty()
        binding.imgList.setImages(dto.pics.orEmpty())
        binding.replyNum.text = NumberFormatter.formatCapped(dto.leafCount)
        // If both flags are set, liked takes precedence.
        praiseState = when {
            dto.isUped -> 1
            dto.isDowned -> 2
            else -> 0
        }
        showCounts(dto)
    }

    private fun showCounts(dto: ReviewAppDto) {
        binding.replyGreatNum.text = NumberFormatter.formatCapped(dto.ups)
        binding.replyTreadNum.text = NumberFormatter.formatCapped(dto.downs)
        binding.replyPraise.setPraised(praiseState == 1)
        binding.replyTreadImg.isSelected = praiseState == 2
    }

    /**
     * A like (1) or dislike (2) tap: the same one again takes it back, the other one replaces it.
     * Counts change at once and the action goes to the server. Taps within a second of the last
     * one are ignored.
     */
    private fun react(view: View, state: Int) {
        val dto = review ?: return
        // A user who is not logged in is sent to log in; the tap does not change lastChangeTime.
        if (!AccountModuleImpl.instance.isLoggedIn()) {
            AccountModuleImpl.instance.login(view.context)
            return
        }
        val now = System.currentTimeMillis()
        // Example: taps at 10,000 and 10,600 ms: the second is ignored and lastChangeTime stays
        // 10,000, so a tap at 11,000 is accepted.
        if (now - lastChangeTime < 1000L) return
        lastChangeTime = now
        // Action codes: 1 like, 2 undo like, 3 dislike, 4 undo dislike. Example: disliked (2), tap
        // like: ups +1, downs −1, action 1, new state 1.
        val action = when {
            praiseState == state && state == 1 -> { dto.ups--; 2 }
            praiseState == state && state == 2 -> { dto.downs--; 4 }
            state == 1 -> { dto.ups++; if (praiseState == 2) dto.downs--; 1 }
            else -> { dto.downs++; if (praiseState == 1) dto.ups--; 3 }
        }
        // Tapping the current state again clears it to 0.
        praiseState = if (praiseState == state) 0 else state
        // The flags are written back into the dto, so rebinding the same dto shows the new state.
        dto.isUped = praiseState == 1
        dto.isDowned = praiseState == 2
        showCounts(dto)
        val params = TrackParams().apply {
            // Each action code gets its own click type name.
            put("click_type", when (action) { 2 -> "unlike"; 3 -> "hate"; 4 -> "unhate"; else -> "like" })
        }
        StatsReporter.report("10_1017", "10_1017_002", view.collectItemTrackParams(params))
        // The counts on screen change before the server answers.
        DomainApiProxy.likeComment(dto.rid, action, null)
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams["pkg_name"] = review?.pkgName.orEmpty()
        trackParams["card_pos"] = position.toString()
        // The review's id goes in as c_num; it is empty when there is no review.
        trackParams["c_num"] = review?.rid?.toString().orEmpty()
    }
}
