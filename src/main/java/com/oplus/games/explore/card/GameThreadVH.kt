/*
 * Renders a forum thread card (title, author avatar, name and badges, thumbnail, reply count, like
 * count, creation time) from a CardDtoItem whose dto is a ThreadCardDto. bind saves the latest
 * card, thread and list position in fields, and the click handlers set up in attach and the
 * tracking callbacks read those fields later, so they act on whatever was bound last. Like state
 * is shared through CommentLikeStore, keyed by thread id. bind observes the entry for its thread.
 * A like tap changes the dto first, sends the request through DomainApiProxy, then posts the new
 * state so every holder observing that thread refreshes.
 */
package com.oplus.games.explore.card

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.heytap.cdo.card.domain.dto.games.ThreadCardDto
import com.heytap.cdo.card.domain.dto.games.resource.ThreadDto
import com.oplus.common.ktx.setCountText
import com.oplus.common.ktx.setThrottleClick
import com.oplus.common.ktx.setTimeText
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardGameThreadBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.remote.DomainApiProxy
import format.NumberFormatter
import app.praise.CommentLikeState
import app.praise.CommentLikeStore
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.collectTrackParamsForJump
import track.setTrackModel

class GameThreadVH(
    val viewBinding: CardGameThreadBinding
) : AbstractViewHolder<CardDtoItem>(viewBinding.root), TrackableCard {
    /**
     * Written only by bind and read by click handlers and fillTrackParams; they keep 0 and null
     * until the first bind that passes both checks.
     */
    private var lastBoundPos = 0
    private var lastBoundCardDto: ThreadCardDto? = null
    private var lastBoundThreadDto: ThreadDto? = null

    /**
     * Passing updatePraiseState as false changes only the count text and leaves the praise icon as
     * it is.
     */
    private fun refreshPraise(greatCount: Int, isUpped: Boolean, updatePraiseState: Boolean = true) {
        viewBinding.replyGreatCount.text = NumberFormatter.formatCapped(greatCount)
        if (updatePraiseState) viewBinding.replyPraise.setPraised(isUpped)
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // On a non-thread dto or a missing thread, bind returns before touching fields or views,
        // so the holder keeps the previous item's content and observer.
        val cardDto = (data.dto as? ThreadCardDto) ?: return
        val threadDto = cardDto.thread ?: return

        // Drops this holder's observer on the previously bound thread before the fields are
        // overwritten; otherwise a recycled holder would keep receiving like updates meant for the
        // old thread.
        lastBoundThreadDto?.let { CommentLikeStore.getOrCreate(it.tid.toString()).removeObservers(this) }
        lastBoundCardDto = cardDto
        lastBoundThreadDto = threadDto
        lastBoundPos = posInList

        // 移除旧的观察者，防止复用导致的状态串台
        CommentLikeStore.getOrCreate(threadDto.tid.toString()).removeObservers(this)

        viewBinding.title.text = threadDto.title

        Glide.with(viewBinding.userAvatar)
            .load(threadDto.user?.avatar)
            .placeholder(ColorDrawable(0xff2e2e2e.toInt()))
            .error(ColorDrawable(0xff2e2e2e.toInt()))
            .into(viewBinding.userAvatar)
        viewBinding.userName.text = threadDto.user?.username

        viewBinding.badgeLayout.setBadge(threadDto.user?.officialImageUrl, threadDto.user?.medalImageUrl)

        Glide.with(viewBinding.singleImage)
            .load(threadDto.thumb)
            .placeholder(ColorDrawable(0xff2e2e2e.toInt()))
            .error(ColorDrawable(0xff2e2e2e.toInt()))
            .into(viewBinding.singleImage)

        viewBinding.comment.setCountText(threadDto.replies)

        refreshPraise(threadDto.ups, threadDto.isUped)

        // Only status 1 counts as liked. The click handler flips lastBoundThreadDto.isUped before
        // posting, so for the tapped holder updatePraiseState is false and the icon it just set is
        // not set again. Other holders showing the same thread get both icon and count. Count and
        // status are written back into the dto so the next tap starts from the shared values.
        CommentLikeStore.getOrCreate(threadDto.tid.toString()).observe(this) { state ->
            val isUpped = state.status == 1
            val updatePraiseState = (lastBoundThreadDto?.isUped != isUpped)
            lastBoundThreadDto?.ups = state.count
            lastBoundThreadDto?.isUped = isUpped
            refreshPraise(state.count, isUpped, updatePraiseState)
        }

        viewBinding.time.setTimeText(threadDto.createdTime)
    }

    override fun trackExposure(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        val param = collectTrackParams(itemView)
        com.oplus.games.explore.impl.StatsReporter.report("10_1001", "10_1001_003", param)
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // Missing card fields are reported as empty strings; the card's stat map is added after
        // the fixed keys.
        trackParams.put("card_num", lastBoundCardDto?.ext?.get("dupKey")?.toString() ?: "")
        trackParams.put("card_code", lastBoundCardDto?.code?.let { it.toString() } ?: "")
        trackParams.put("card_pos", lastBoundPos.toString())
        trackParams.put("resource_num", lastBoundCardDto?.tid().orEmpty())

        lastBoundCardDto?.stat?.let { stat ->
            trackParams.putAll(stat)
        }
    }

    override fun attach(parent: ViewGroup) {
        itemView.setTrackModel(this)

        itemView.setThrottleClick {
            val clickParams = TrackParams().apply {
                put("click_type", "2")
            }
            com.oplus.games.explore.impl.StatsReporter.report(
                "10_1002", "10_1002_001",
                collectTrackParams(it, clickParams)
            )
            // Falls back to the card's actionParam, then to an empty string.
            val threadDetailUrl = lastBoundThreadDto?.detailUrl
                ?: lastBoundCardDto?.actionParam
                ?: ""
            JumpProxy.handleUri(
                getContext(), threadDetailUrl,
                ParamsBuilder.build(collectTrackParamsForJump(it, clickParams, true))
            )
        }

        viewBinding.userAvatar.setThrottleClick {
            val clickParams = TrackParams().apply {
                put("click_type", "1")
            }
            com.oplus.games.explore.impl.StatsReporter.report(
                "10_1002", "10_1002_009",
                collectTrackParams(it, clickParams)
            )
            // Uses "0" when the thread has no user or user id.
            val userId = lastBoundThreadDto?.user?.userId ?: "0"
            JumpProxy.handleUri(
                it.context,
                RouteBuilder.buildUrl("/exp/user_profile", "user_id=$userId"),
                ParamsBuilder.build(collectTrackParamsForJump(it, clickParams, true))
            )
        }

        viewBinding.badgeLayout.setThrottleClick {
            val clickParams = TrackParams().apply {
                put("click_type", "2")
            }
            com.oplus.games.explore.impl.StatsReporter.report(
                "10_1002", "10_1002_001",
                collectTrackParams(it, clickParams)
            )
            val userId = lastBoundThreadDto?.user?.userId ?: "0"
            JumpProxy.handleUri(
                getContext(),
                RouteBuilder.buildUrl("/exp/achievements", "user_id=$userId"),
                collectTrackParamsForJump(it, clickParams, true)
            )
        }

        viewBinding.praiseGroup.setThrottleClick {
            val accountModule = AccountModuleImpl.instance
            // When not logged in, only the login flow starts; the tap is not replayed afterwards.
            if (!accountModule.isLoggedIn()) {
                accountModule.login(it.context)
                return@setThrottleClick
            }
            // Optimistic update
            lastBoundThreadDto?.let { dto ->
                runCatching {
                    // The flag is flipped first and the count follows it. Example: ups 10, not
                    // liked → liked, ups 11, server status 1, store status 1. A second tap gives
                    // not liked, ups 10, server status 2, store status 0. The observer treats
                    // every value but 1 as not liked.
                    dto.isUped = !dto.isUped
                    // 1 = Like, 2 = Cancel Like
                    val status : Byte
                    val statusInt : Int
                    if (dto.isUped) {
                        dto.ups += 1
                        status = 1
                        statusInt = 1
                    } else {
                        dto.ups -= 1
                        status = 2
                        statusInt = 0
                    }
                    viewBinding.replyGreatCount.text = NumberFormatter.formatCapped(dto.ups)
                    viewBinding.replyPraise.setPraised(dto.isUped, true)

                    DomainApiProxy.likeItem(null, dto.tid, status, null)

                    // Notify other observers of this thread
                    CommentLikeStore.getOrCreate(dto.tid.toString())
                        .postValue(CommentLikeState(statusInt, dto.ups, 0))
                }
            }
        }

        viewBinding.comment.setThrottleClick {
            // Puts the encoded parameter navigateTo=1 at the front of the web parameter's value;
            // with no detailUrl, an empty string is passed to JumpProxy.
            val threadDetailUrl = (lastBoundThreadDto?.detailUrl ?: "")
                .replace("web=", "web=navigateTo%3D1%26")
            JumpProxy.handleUri(
                getContext(),
                threadDetailUrl,
                ParamsBuilder.build(collectTrackParamsForJump(itemView, TrackParams(), true))
            )
        }
    }
}
