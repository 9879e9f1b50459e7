package com.oplus.games.explore.card

import android.view.View
import android.view.ViewGroup
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryDto
import com.oplus.common.ktx.loadImageWith
import com.oplus.common.ktx.setDebounceClick
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardGameRecommendBinding
import analytics.ComponentServices
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.reportEvent
import track.setTrackModel

/**
 * Card 3127: a recommended game: its cover (the game area's background is the cover blurred), a
 * title or the game's icon, name, rating or description, and a button that plays the game when it
 * is installed and downloads it when not. The card opens its action, or the game's detail page.
 */
class GameRecommendVH(private val binding: CardGameRecommendBinding) :
    AbstractViewHolder<CardDtoItem>(binding.root), TrackableCard {

    private var dto: GamesAppSummaryCardDto? = null
    private var position = 0

    /** 1 when the game is installed (the button plays it), 0 when it is to be downloaded. */
    private var buttonState = 0

    /** The length of the card's video, once its player knows it. */
    private var videoDuration = 0L

    fun setButtonState(state: Int) {
        buttonState = state
    }

    fun updateDuration(duration: Long) {
        videoDuration = duration
    }

    override fun attach(parent: ViewGroup) {
        binding.root.setTrackModel(this)
        binding.root.setDebounceClick { view ->
            val game = dto?.gamesAppSummaryDto
            val route = dto?.actionParam?.takeIf { it.isNotEmpty() }
                ?: RouteBuilder.build("/exp/game_detail", "pkg_name=${game?.pkgName}")
            reportEvent("10_1002", "10_1002_003", view.collectTrackParams(TrackParams()))
            JumpProxy.handleUri(view.context, route, view.collectTrackParams(TrackParams(), true))
        }
        binding.gameClickArea.setDebounceClick { view ->
            val game = dto?.gamesAppSummaryDto ?: return@setDebounceClick
            reportEvent("10_1002", "10_1002_003", view.collectTrackParams(TrackParams()))
            JumpProxy.handleUri(
                view.context,
                RouteBuilder.build("/exp/game_detail", "pkg_name=${game.pkgName}"),
                view.collectTrackParams(TrackParams(), true),
            )
        }
        binding.playArea.setOnClickListener(PlayButtonClick(binding))
        binding.playButton.setDebounceClick { view ->
            val game = dto?.gamesAppSummaryDto ?: return@setDebounceClick
            playOrDownload(view, game, buttonState == 1)
        }
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        val dto = data.dto as? GamesAppSummaryCardDto ?: return
        this.dto = dto
        position = posInList
        binding.gameArea.visibility = if (dto.gamesAppSummaryDto == null) android.view.View.GONE else android.view.View.VISIBLE
        val cover = dto.cover.orEmpty()
        binding.contentImage.loadImageWith(cover, CardBindAction(cover, dto, binding, this))
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams["pkg_name"] = dto?.gamesAppSummaryDto?.pkgName.orEmpty()
        trackParams["card_code"] = dto?.code?.toString().orEmpty()
        trackParams["card_pos"] = position.toString()
        if (videoDuration > 0) trackParams["video_dur"] = videoDuration.toString()
    }
}

/** A game card's button: plays the game when it is installed, else opens its store page and keeps it to install. */
internal fun playOrDownload(view: View, game: GamesAppSummaryDto, installed: Boolean) {
    val pkgName = game.pkgName.orEmpty()
    if (installed) {
        reportEvent("10_1010", "10_1010_002", view.collectTrackParams(TrackParams()))
        ComponentServices.call("launch_app", pkgName)
    } else {
        val marketUrl = game.onelink.orEmpty()
        JumpToMarketUtils.jumpToMarket(
            view.context, marketUrl, game.downloadJumpType, pkgName, view.collectTrackParams(TrackParams()),
        )
        PkgsToInstallFileHelper.addPkg(
            view.context,
            DownloadInfo(
                pkgName, game.appName.orEmpty(), game.downloadJumpType, marketUrl,
                game.appIcon.orEmpty(), RatingUtils.toRatingText(game.point),
            ),
        )
    }
}
