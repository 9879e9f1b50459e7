/*
 * Shows a recommended game card whose muted video can play by itself. attach sets up the click
 * handlers once, and bind caches the card's data and position before filling the views. Every
 * handler reads the cached dto when it runs, so it acts on the card bound last. Playback goes
 * through YoutubePlayable: the caller checks hasVideo and getPlayRectOnScreen, then calls
 * attachEmbedFragment before play or pause. fillTrackParams reads the same cached fields.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setDebounceClick
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardGameAutoRecommendBinding
import com.oplus.games.explore.youtube.YoutubePlayable
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.reportEvent
import track.setTrackModel

/**
 * Card 3145: a recommended game whose video plays by itself when the card is in view: the cover,
 * the video, the game's icon, name and rating, and a button that plays the game when it is
 * installed and downloads it when not. The card opens its action, or the game's detail page.
 */
class GameAutoRecommendVH(private val binding: CardGameAutoRecommendBinding) :
    AbstractViewHolder<CardDtoItem>(binding.root), TrackableCard, YoutubePlayable {

    /**
     * Set only by a bind that gets a GamesAppSummaryCardDto; until then the click handlers that
     * need the game summary return early.
     */
    private var dto: GamesAppSummaryCardDto? = null
    private var position = 0
    /**
     * Empty means the card has no video; hasVideo, the frame's visibility and attachEmbedFragment
     * all depend on it.
     */
    private var videoId = ""
    /**
     * One player per holder, kept across binds; play sets the current video on it each time.
     */
    private val player = YouTubeEmbedSupportFragment()
    /**
     * Reused on every call so no objects are made during scrolling; getPlayRectOnScreen returns
     * this same Rect, so its contents change on the next call.
     */
    private val playRect = Rect()
    private val location = IntArray(2)

    init {
        // Each holder's frame gets its own id, so its player lands in its own item.
        binding.flVideoContainer.id = ViewCompat.generateViewId()
    }

    override fun attach(parent: ViewGroup) {
        binding.root.setTrackModel(this)
        // A non-empty actionParam wins; otherwise the card opens the detail page for the game's
        // package.
        binding.root.setDebounceClick { view ->
            val route = dto?.actionParam?.takeIf { it.isNotEmpty() }
                ?: RouteBuilder.build("/exp/game_detail", "pkg_name=${dto?.gamesAppSummaryDto?.pkgName}")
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
        // A tap on the wider play area goes through the button, so both share its debounce and
        // logic.
        binding.playArea.setOnClickListener { binding.playBtn.performClick() }
        binding.playBtn.setDebounceClick { view ->
            val game = dto?.gamesAppSummaryDto ?: return@setDebounceClick
            // Whether the game is installed is checked at tap time, so a game installed after bind
            // launches instead of downloading.
            playOrDownload(view, game, PackageUtils.isAppExist(view.context, game.pkgName.orEmpty()))
        }
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // Any other dto type returns before any field or view is touched.
        val dto = data.dto as? GamesAppSummaryCardDto ?: return
        this.dto = dto
        position = posInList
        binding.contentImg.setImages(listOfNotNull(dto.cover))
        val game = dto.gamesAppSummaryDto
        binding.clGameArea.visibility = if (game == null) View.GONE else View.VISIBLE
        // Reset on every bind, so a recycled holder whose new game has no video reports none.
        videoId = game?.videoDto?.link.orEmpty()
        binding.flVideoContainer.visibility = if (videoId.isEmpty()) View.GONE else View.VISIBLE
        if (game != null) {
            binding.gameIcon.loadImage(game.appIcon)
            binding.tvGameTitle.text = game.appName.orEmpty()
            binding.prLayout.setPointAndReview(game.point, game.reviewNum)
            // The label is chosen at bind time; the tap handler checks again.
            binding.playBtn.setText(
                if (PackageUtils.isAppExist(itemView.context, game.pkgName)) R.string.play else R.string.download,
            )
        }
    }

    override fun hasVideo(): Boolean = videoId.isNotEmpty()

    /** The video frame's place in the list: the item's place plus the frame's offset inside it. */
    override fun getPlayRectOnScreen(): Rect {
        itemView.getLocationOnScreen(location)
        val x0 = location[0]
        val y0 = location[1]
        binding.flVideoContainer.getLocationOnScreen(location)
        // Screen offsets cancel out to the frame's offset inside the item, added to the item's
        // place in its parent. Example: item at screen y 500 and list top 200, frame at screen y
        // 560: top = 200 + 560 − 500 = 260.
        val left = itemView.left + location[0] - x0
        val top = itemView.top + location[1] - y0
        playRect.set(left, top, left + binding.flVideoContainer.width, top + binding.flVideoContainer.height)
        return playRect
    }

    override fun attachEmbedFragment() {
        // The fragment is added at most once per holder, and only when there is a video and the
        // host is a FragmentActivity.
        if (videoId.isEmpty() || player.isAdded) return
        val host = hostContext as? FragmentActivity ?: return
        player.initialize("")
        // Committing now attaches the player at once, so a play that follows finds it added.
        host.supportFragmentManager.beginTransaction()
            .add(binding.flVideoContainer.id, player, null).commitNowAllowingStateLoss()
    }

    override fun play() {
        // The uri is set on every play, so a rebound holder plays its current video.
        player.setUri(videoId)
        player.autoplayMuted()
    }

    override fun pause() {
        player.pause()
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // Empty strings stand in for a missing package or code.
        trackParams["pkg_name"] = dto?.gamesAppSummaryDto?.pkgName.orEmpty()
        trackParams["card_code"] = dto?.code?.toString().orEmpty()
        trackParams["card_pos"] = position.toString()
    }
}
