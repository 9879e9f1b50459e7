/*
 * Binds one game review card in a reused list item: the review text and images, the author, star
 * ratings, reply count, a game cover or game bar chosen by card type, and like/dislike controls.
 * bind2 stores the ExpCard in cardData, and the click listeners set up once in init read it at
 * click time to build route URLs and tracking data. Like/dislike state is shared per review id
 * through CommentLikeStore. bind2 seeds that state when it is stale, observeLikeState copies
 * updates back into the card, and applyReaction changes the counts locally, reports the tap, calls
 * the remote API and posts the new state. Observers are registered only when the item context is a
 * LifecycleOwner and are removed again on detach.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestBuilder
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.dpToPxWidth
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.loadImageWith
import com.oplus.common.ktx.setDebouncedClickListener
import com.oplus.common.ktx.setDetachListener
import com.oplus.common.ktx.setPaddingRect
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.databinding.ExpItemGameRecommendBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.ext.loadWithTracking
import com.oplus.games.utils.RatingFormatter
import format.NumberFormatter
import app.fragment.CardViewHolderCallback
import app.praise.CommentLikeState
import app.praise.CommentLikeStore
import common.track.TrackParams
import common.track.TrackableCard
import track.collectItemTrackParams
import track.collectTrackParams
import track.setTrackModel

/**
 * Besides binding views, the holder registers itself as the track model of its root view, and
 * fillTrackParams adds the card fields to every report collected from child views.
 */
class GameRecommendHolder(itemView: View) : AbstractCardViewHolder(itemView), CardViewHolderCallback,
    TrackableCard {

    private val binding = ExpItemGameRecommendBinding.bind(itemView)

    /**
     * Stays null until bind2 receives an ExpCard. Listeners read it lazily, so they always use the
     * most recently bound card.
     */
    private var cardData: ExpCard? = null
    /**
     * Time in milliseconds of the last accepted reaction tap; applyReaction ignores taps that
     * arrive within 1000 ms of it.
     */
    private var lastChangeTime = 0L

    init {
        itemView.setTrackModel(this)

        // Observers are removed on every detach and added again when the view returns.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Subscribes again for the current card, because the detach handler below removed
                // the observers when the view left the window.
                cardData?.let { observeLikeState(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Without a LifecycleOwner context, observeLikeState never added an observer, so
                // there is nothing to remove.
                val owner = itemView.context as? LifecycleOwner ?: return
                cardData?.let { CommentLikeStore.getOrCreate(it.id.toString()).removeObservers(owner) }
            }
        })

        itemView.setPaddingRect(Rect(0, 0, 0, 24.dpToPx(itemView.context)))

        binding.imgList.apply {
            setImageWidth(dpToPxWidth(40))
            setMaxColumn(6)
            setMode(1)
        }

        // Click types reported per area: cover 2, game bar 2, author 1, review text 3, reply group
        // 4. The cover, text and reply areas open the same reply screen and differ only in that
        // code.
        binding.topImg.setOnClickListener { view ->
            val params = TrackParams()
            params.put("click_type", "2")
            StatsReporter.report("10_1002", "10_1002_001", view.collectItemTrackParams(params))
            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.buildUrl(
                    "/exp/game_detail/reply_review",
                    "pkg_name=${cardData?.packageName}&id=${cardData?.reviewId}&start=${cardData?.startIndex}",
                ),
                ParamsBuilder.build(view.collectTrackParams(params, true)),
            )
        }
        binding.gameBottomLayout.setOnClickListener { view ->
            val params = TrackParams()
            params.put("click_type", "2")
            StatsReporter.report("10_1002", "10_1002_001", view.collectItemTrackParams(params))
            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.buildUrl(
                    "/exp/game_detail",
                    "pkg_name=${cardData?.packageName}",
                ),
                ParamsBuilder.build(view.collectTrackParams(params, true)),
            )
        }

        binding.gameUserLayout.setOnClickListener { view ->
            val params = TrackParams()
            params.put("click_type", "1")
            StatsReporter.report("10_1002", "10_1002_009", view.collectItemTrackParams(params))
            JumpProxy.handleUri(
                view.context,
                RouteBuilder.buildUrl(
                    "/exp/user_profile",
                    "user_id=${cardData?.userId}",
                ),
                ParamsBuilder.build(view.collectTrackParams(params, true)),
            )
        }

        binding.gameCommentContent.setOnClickListener { view ->
            val params = TrackParams()
            params.put("click_type", "3")
            StatsReporter.report("10_1002", "10_1002_001", view.collectItemTrackParams(params))
            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.buildUrl(
                    "/exp/game_detail/reply_review",
                    "pkg_name=${cardData?.packageName}&id=${cardData?.reviewId}&start=${cardData?.startIndex}",
                ),
                ParamsBuilder.build(view.collectTrackParams(params, true)),
            )
        }
        binding.replyGroup.setOnClickListener { view ->
            val params = TrackParams()
            params.put("click_type", "4")
            StatsReporter.report("10_1002", "10_1002_001", view.collectItemTrackParams(params))
            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.buildUrl(
                    "/exp/game_detail/reply_review",
                    "pkg_name=${cardData?.packageName}&id=${cardData?.reviewId}&start=${cardData?.startIndex}",
                ),
                ParamsBuilder.build(view.collectTrackParams(params, true)),
            )
        }
        // A reaction needs a logged-in account; otherwise the login flow starts and the card state
        // is left untouched. 1 means like and 2 means dislike in applyReaction.
        binding.replyGreatGroup.setDebouncedClickListener {
            if (!AccountModuleImpl.instance.isLoggedIn()) {
                AccountModuleImpl.instance.login(it.context)
                return@setDebouncedClickListener
            }
            applyReaction(1)
        }
        binding.replyTreadGroup.setDebouncedClickListener {
            if (!AccountModuleImpl.instance.isLoggedIn()) {
                AccountModuleImpl.instance.login(it.context)
                return@setDebouncedClickListener
            }
            applyReaction(2)
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)

        // Holders are reused, so the type-specific layout from the previous card is cleared before
        // the new one is applied.
        resetViews()
        (data as? ExpCard)?.run {
            cardData = this
            binding.gameCommentContent.tag = id.toString()
            // Type 3125 shows the bottom game bar with up to 6 text lines and a 110 dp minimum
            // height. Type 3126 shows the top layout with 5 lines. Any other type leaves both
            // hidden and sets no line limit here.
            if (data.type == 3125) {
                binding.gameCommentContent.maxLines = 6
                val gameCommentContentLayout: LinearLayout = binding.gameCommentContentLayout
                gameCommentContentLayout.minimumHeight = 110.dpToPx(itemView.context)
                binding.gameBottomLayout.isVisible = true
            } else if (data.type == 3126) {
                binding.gameCommentContent.maxLines = 5
                binding.gameTopLayout.isVisible = true
            }

            binding.imgList.setImages(imageList)
            val isImageListEmpty = imageList.isEmpty()
            // When the review has images, the text is cut to 3 lines whatever the card type.
            if (!isImageListEmpty) {
                binding.gameCommentContent.maxLines = 3
            }

            if (topImageUrl.isNotEmpty()) {
                // The suffix asks for a 1080 by 610 image at quality 70; CoverImageLoader builds
                // the same URL for the actual request.
                binding.topImg.loadImageWith(topImageUrl + ".w1080-h610-q70.webp", CoverImageLoader(this))
            }

            // The requested size follows the view's layout width in pixels. For example, a width
            // of 120 gives "icon.w120-h120-q70.webp".
            val iconWidth = binding.gameIconOne.layoutParams.width
            binding.gameIconOne.loadImage("$iconUrl.w$iconWidth-h$iconWidth-q70.webp")
            binding.gameIconTwo.loadImage("$iconUrl.w$iconWidth-h$iconWidth-q70.webp")
            binding.gameTitleOne.setText(gameTitle)
            binding.gameTitleTwo.setText(gameTitle)
            binding.gameCommentContent.setText(comment)

            val userIconWidth = binding.gameUserIcon.layoutParams.width
            binding.gameUserIcon.loadImage("$userIcon.w$userIconWidth-h$userIconWidth-q70.webp")
            binding.gameUserName.setText(userName)

            binding.gameCommentScore.withRating(RatingFormatter.toStars(starRating)).refresh()
            binding.gameScoreIcon.withRating(RatingFormatter.toStars(scoreValue)).refresh()
            binding.gameScoreNumber.setText(RatingFormatter.formatRating(scoreValue))
            // A score of zero or less hides both the score stars and the number instead of showing
            // an empty rating.
            if (scoreValue > 0) {
                binding.gameScoreIcon.isVisible = true
                binding.gameScoreNumber.isVisible = true
            } else {
                binding.gameScoreIcon.isGone = true
                binding.gameScoreNumber.isGone = true
            }

            binding.replyNum.setText(NumberFormatter.formatCapped(replyCount))

            // Passing true makes the icons match the bound card even when the shared state has not
            // changed.
            updatePraiseState(this, true)

            val cacheState = CommentLikeStore.getOrCreate(id.toString())
            // The card overwrites the shared state only when its timestamp is more than 60 s newer
            // than the cached one, and a missing cache counts as 0. For example, a card at 100000
            // against a cache at 50000 differs by 50000, so the cache wins and the observer pushes
            // it into the card.
            if (data.timestamp - (cacheState.value?.timestamp ?: 0L) > 60_000L) {
                cacheState.postValue(
                    CommentLikeState((data as ExpCard).praiseState, greatNum, treadNum),
                )
            }

            // A view not yet attached starts observing when it attaches.
            if (itemView.isAttachedToWindow) observeLikeState(this)
        }
    }

    /**
     * Observers are removed only on detach, so a rebound holder may still get updates for an
     * earlier id. The id check drops those updates.
     */
    private fun observeLikeState(card: ExpCard) {
        val owner = itemView.context as? LifecycleOwner
        owner?.let { lifecycleOwner ->
            CommentLikeStore.getOrCreate(
                card.id.toString(),
            ).observe(lifecycleOwner) { state ->
                cardData?.takeIf { it.id == card.id }?.apply {
                    // The difference is computed before praiseState is overwritten, so the icons
                    // are refreshed only when the reaction actually changed, while the counts are
                    // always refreshed.
                    val praiseStateChanged = praiseState != state.praiseState
                    greatNum = state.greatNum
                    treadNum = state.treadNum
                    praised = state.praiseState == 1
                    treaded = state.praiseState == 2
                    praiseState = state.praiseState
                    updatePraiseState(this, praiseStateChanged)
                }
            }
        }
    }

    override fun resetViews() {
        // This second cleanup path uses the id stored in the text view's tag by bind2 rather than
        // cardData.
        itemView.setDetachListener {
            (binding.gameCommentContent.tag as? String)?.let { cacheKey ->
                (itemView.context as? LifecycleOwner)?.let { context ->
                    CommentLikeStore.getOrCreate(cacheKey).removeObservers(context)
                }
            }
        }
        binding.gameBottomLayout.isGone = true
        binding.gameTopLayout.isGone = true
        binding.topImgMask.setImageBitmap(null)
        binding.topImg.setImageBitmap(null)
        binding.gameCommentContentLayout.minimumHeight = 0
    }

    private fun applyReaction(state: Int) {
        val now = System.currentTimeMillis()
        // This 1000 ms guard is separate from the debounced listener, so quick alternating
        // like/dislike taps are also dropped.
        if (now - lastChangeTime < 1000L) return
        lastChangeTime = now

        val card = cardData ?: return

        // 1 like, 2 cancel like, 3 dislike, 4 cancel dislike, 0 no change
        val actionCode = when {
            card.praiseState == 0 && state == 1 -> {
                card.greatNum++
                1
            }
            card.praiseState == 2 && state == 1 -> {
                card.greatNum++
                card.treadNum--
                1
            }
            card.praiseState == 0 && state == 2 -> {
                card.treadNum++
                3
            }
            card.praiseState == 1 && state == 2 -> {
                card.treadNum++
                card.greatNum--
                3
            }
            card.praiseState == 1 && state == 1 -> {
                card.greatNum--
                2
            }
            card.praiseState == 2 && state == 2 -> {
                card.treadNum--
                4
            }
            else -> 0
        }
        val action = when (actionCode) {
            2 -> "unlike"
            3 -> "hate"
            4 -> "unhate"
            else -> "like"
        }

        val params = TrackParams()
        itemView.collectItemTrackParams(params)
        params.put("click_type", action)
        StatsReporter.report(
            "10_1017",
            "10_1017_002",
            params,
        )

        // Tapping the active reaction again clears it.
        card.praiseState = if (card.praiseState == state) 0 else state

        binding.replyPraise.setPraised(card.praiseState == 1, true)
        binding.replyTreadImg.isSelected = card.praiseState == 2
        binding.replyGreatNum.setText(NumberFormatter.formatCapped(card.greatNum))
        binding.replyTreadNum.setText(NumberFormatter.formatCapped(card.treadNum))

        // The shared store is posted right after the API call, so every holder observing this id
        // receives the new counts.
        DomainApiProxy.likeComment(card.id, actionCode, null)
        CommentLikeStore.getOrCreate(card.id.toString()).postValue(CommentLikeState(card.praiseState, card.greatNum, card.treadNum))
    }

    /**
     * The counts are always written; the like and dislike icons are set only when the flag is
     * true.
     */
    private fun updatePraiseState(data: ExpCard, updatePraiseState: Boolean) {
        binding.replyGreatNum.text = NumberFormatter.formatCapped(data.greatNum)
        binding.replyTreadNum.text = NumberFormatter.formatCapped(data.treadNum)
        if (updatePraiseState) {
            binding.replyPraise.setPraised(data.praiseState == 1)
            binding.replyTreadImg.isSelected = data.praiseState == 2
        }
    }

    /**
     * With no bound card, pkg_name is empty and c_num becomes the string "null", because toString
     * is called on the nullable id.
     */
    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.put("pkg_name", cardData?.packageName ?: "")
        trackParams.put("card_pos", getCurrentPosition().toString())
        trackParams.put("c_num", cardData?.id.toString())
        cardData?.extraTrackParams?.let { trackParams.putAll(it) }
    }

    /**
     * Passed to loadImageWith as the request customizer. It captures the card and rebuilds the
     * same sized cover URL, so the load goes through loadWithTracking.
     */
    private class CoverImageLoader(private val card: ExpCard) : (RequestBuilder<Drawable>) -> Unit {
        override fun invoke(req: RequestBuilder<Drawable>) {
            val url = "${card.topImageUrl}.w1080-h610-q70.webp"
            req.loadWithTracking(url)
        }
    }
}
