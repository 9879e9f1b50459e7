/*
 * Adapter for the side-by-side games of a theme card. submitList replaces games and builds items
 * from them in the same order, so one position indexes both lists. Every holder made is kept in
 * holders, so the host's onResume, onPause and onDestroy reach all of them; play also needs
 * mPlayEnable. Each holder shows either the video or up to three pictures. The colour of the first
 * picture is stored under its URL in ImageColorCache. The button is styled as play or download
 * from the game's install state.
 */
package com.oplus.games.explore.card

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.heytap.cdo.card.domain.dto.games.GameSubjectDetailCardDto
import com.oplus.common.ktx.ResourceReadyListener
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setDebounceClick
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemGameThemeCardBinding
import com.oplus.games.explore.subject.ImageColorCache
import track.collectTrackParams

/**
 * The games of a theme card (3140), side by side: each shows its video (played while
 * [mPlayEnable] and in view) or up to three pictures, its icon, name, rating and a download or play
 * button. [items] holds each game's first picture, whose colour tints the card behind it.
 */
class GameThemeCardAdapter(private val context: Context) :
    RecyclerView.Adapter<GameThemeCardAdapter.GameThemeCardHeadHolder>() {

    /**
     * Has the same size and order as items.
     */
    private val games = ArrayList<GameSubjectDetailCardDto>()
    val items = ArrayList<String>()
    var mPlayEnable = false
    /**
     * Keeps creation order and no duplicates; onCreateViewHolder adds holders and onDestroy
     * removes them all.
     */
    private val holders = LinkedHashSet<GameThemeCardHeadHolder>()

    fun submitList(list: List<GameSubjectDetailCardDto>) {
        games.clear()
        games.addAll(list)
        items.clear()
        // An empty string stands in for a game with no pictures, so items stays as long as games
        // and items[position] stays in range.
        list.forEach { items.add(it.imageDtos?.firstOrNull()?.imageUrl.orEmpty()) }
        notifyDataSetChanged()
    }

    fun onResume() {
        // Only holders with a video that are attached and on screen start playing.
        if (mPlayEnable) holders.filter { it.isVisibleForPlay() }.forEach { it.play() }
    }

    fun onPause() {
        holders.forEach { it.stopPlayback() }
    }

    fun onDestroy() {
        holders.forEach { it.player.stop() }
        // After clearing, onResume and onPause do nothing until new holders are created.
        holders.clear()
    }

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameThemeCardHeadHolder {
        val holder = GameThemeCardHeadHolder(
            ExpItemGameThemeCardBinding.inflate(LayoutInflater.from(context), parent, false)
        )
        // Registered on create, not on bind, so each holder is listed once however often it is
        // rebound.
        holders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: GameThemeCardHeadHolder, position: Int) {
        holder.bind(games[position], items[position])
    }

    inner class GameThemeCardHeadHolder(private val binding: ExpItemGameThemeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val player = YouTubeEmbedSupportFragment()
        private var videoId = ""
        private var videoDuration = 0L
        private val rect = Rect()
        private val location = IntArray(2)

        init {
            binding.youtubeGameThemeGroup.id = ViewCompat.generateViewId()
        }

        /**
         * firstImage is the key the first picture's colour is stored under; it equals items at
         * this position.
         */
        fun bind(dto: GameSubjectDetailCardDto, firstImage: String) {
            val game = dto.gamesAppSummaryDto
            videoId = game?.videoDto?.link.orEmpty()
            // Child 0 (the video) shows when there is a video, child 1 (the pictures) otherwise.
            binding.vsGameThemeLayout.displayedChild = if (videoId.isEmpty()) 1 else 0
            val images = dto.imageDtos.orEmpty()
            listOf(binding.ivMultipleImg1, binding.ivMultipleImg2, binding.ivMultipleImg3).forEachIndexed { i, iv ->
                val url = images.getOrNull(i)?.imageUrl
                if (i == 0) {
                    // Only the first picture listens for the loaded resource, and only a
                    // BitmapDrawable has its colour stored.
                    iv.loadImage(url) {
                        listener(ResourceReadyListener { d ->
                            (d as? BitmapDrawable)?.bitmap?.let { ImageColorCache.cacheColor(0xCC, firstImage, it) }
                        })
                    }
                } else {
                    iv.loadImage(url)
                }
            }
            binding.ivGameThemeIcon.loadImage(game?.appIcon)
            binding.tvGameThemeTitle.text = game?.appName.orEmpty()
            // With no game summary, the score and review count are shown as 0.
            binding.prGameTheme.setPointAndReview(game?.point ?: 0, game?.reviewNum ?: 0)
            val pkgName = game?.pkgName.orEmpty()
            // Packages with this prefix get the play style even when they are not installed.
            if (PackageUtils.isAppExist(context, pkgName) || pkgName.startsWith("minigame.heytap.")) {
                binding.tvGameThemeDownload.setText(R.string.play)
                binding.tvGameThemeDownload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.tvGameThemeDownload.setTextColor(Color.parseColor("#FF2DA555"))
                binding.tvGameThemeDownload.setBackgroundResource(R.drawable.exp_gd_play_bg)
            } else {
                binding.tvGameThemeDownload.setText(R.string.download)
                binding.tvGameThemeDownload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.tvGameThemeDownload.setTextColor(Color.parseColor("#D9FFFFFF"))
                binding.tvGameThemeDownload.setBackgroundResource(R.drawable.exp_gd_download_bg)
            }
            // A new listener on each bind, so the button acts on the game bound now.
            binding.tvGameThemeDownload.setOnClickListener(HeadClickAction(dto, this))
            // pkgName is captured at bind time, so the tap opens the bound game's detail page.
            binding.layoutGameThemeInfo.setDebounceClick {
                JumpProxy.handleUri(
                    it.context,
                    RouteBuilder.build("/exp/game_detail", "pkg_name=$pkgName"),
                    it.collectTrackParams(createReferrer = true),
                )
            }
        }

        /** The video's place in the theme's list. */
        fun getVisibleRect(): Rect {
            itemView.getLocationOnScreen(location)
            val x0 = location[0]
            val y0 = location[1]
            binding.youtubeGameThemeGroup.getLocationOnScreen(location)
            // Same offset method as a single card: the group's screen offset inside the item plus
            // the item's place in its parent.
            val left = itemView.left + location[0] - x0
            val top = itemView.top + location[1] - y0
            rect.set(left, top, left + binding.youtubeGameThemeGroup.width, top + binding.youtubeGameThemeGroup.height)
            return rect
        }

        fun canPlay(): Boolean = videoId.isNotEmpty()

        /**
         * getGlobalVisibleRect is false when no part of the group is on screen; it also writes
         * into rect, replacing the last getVisibleRect result.
         */
        fun isVisibleForPlay(): Boolean = canPlay() && itemView.isAttachedToWindow &&
            binding.youtubeGameThemeGroup.getGlobalVisibleRect(rect)

        fun play() {
            // mPlayEnable is read from the adapter at each call, so turning it off stops later
            // plays.
            if (!mPlayEnable || videoId.isEmpty()) return
            val host = binding.root.context as? FragmentActivity ?: return
            // The fragment and its duration listener are added only on the first play, so each
            // player gets one listener.
            if (!player.isAdded) {
                player.initialize("")
                host.supportFragmentManager.beginTransaction()
                    .add(binding.youtubeGameThemeGroup.id, player, null).commitNowAllowingStateLoss()
                player.duration.addListener(HeadDurationListener(this, player))
            }
            player.setUri(videoId)
            player.autoplayMuted()
        }

        fun stopPlayback() {
            player.pause()
        }

        /**
         * Stores the video length for this holder.
         */
        fun updateDuration(duration: Long) {
            videoDuration = duration
        }
    }
}
