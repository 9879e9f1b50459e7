/*
 * Adapter for the strip of a theme detail card. updateData replaces both the strip items and the
 * gallery URLs, which are kept as separate lists. onBindViewHolder maps each position to a gallery
 * index. Each holder shows either the video frame or a picture; tapping a picture opens the
 * gallery route with a GalleryBean built from galleryUrls, starting at that index. Playback is run
 * from outside through canAutoPlay, visibleRect, play and pauseVideo.
 */
package com.oplus.games.explore.card

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.heytap.cdo.component.common.RouteBuilder
import com.oplus.common.ktx.loadImage
import com.oplus.games.explore.databinding.ExpItemGameThemeDetailHeadBinding
import com.oplus.games.gallery.GalleryBean

/**
 * The strip of a game theme detail card (3141): the game's video first, when it has one, played
 * while [autoPlay] is on and it is in view, then its pictures; a picture opens the gallery on all
 * of them (their HD copies where there are).
 */
class GameThemeDetailHeadAdapter(private val context: Context) :
    RecyclerView.Adapter<GameThemeDetailHeadAdapter.GameThemeDetailHeadHolder>() {

    private val items = ArrayList<HeadItem>()
    /**
     * The gallery's list, given apart from items; picture positions minus the leading video index
     * into it.
     */
    private val galleryUrls = ArrayList<String>()
    /**
     * Read by canAutoPlay each time it is asked.
     */
    var autoPlay = false

    fun updateData(list: List<HeadItem>, backupUrl: List<String>) {
        items.clear()
        items.addAll(list)
        galleryUrls.clear()
        galleryUrls.addAll(backupUrl)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GameThemeDetailHeadHolder(
        ExpItemGameThemeDetailHeadBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun onBindViewHolder(holder: GameThemeDetailHeadHolder, position: Int) {
        // The pictures' gallery index leaves out the video before them.
        val videoCount = if (items.firstOrNull()?.type == 0) 1 else 0
        holder.bind(items[position], position - videoCount)
    }

    inner class GameThemeDetailHeadHolder(private val binding: ExpItemGameThemeDetailHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val player = YouTubeEmbedSupportFragment()
        private var videoId = ""
        private val rect = Rect()
        private val location = IntArray(2)

        init {
            binding.youtubeGroup.id = ViewCompat.generateViewId()
        }

        fun bind(item: HeadItem, galleryIndex: Int) {
            // Non-video items clear videoId, so a recycled holder reports no video.
            videoId = if (item.type == 0) item.videoDto?.link.orEmpty() else ""
            binding.youtubeGroup.visibility = if (item.type == 0) View.VISIBLE else View.GONE
            binding.img.visibility = if (item.type == 0) View.GONE else View.VISIBLE
            if (item.type != 0) {
                binding.horizontalIcon.loadImage(item.imageDto?.imageUrl)
                // The index is captured at bind time, so each picture opens the gallery at its own
                // place.
                binding.img.setOnClickListener {
                    RouteBuilder(it.context, "/exp/gallery")
                        .putExtra("KEY_GALLERY_BEAN", GalleryBean.CREATOR.fromUrls(galleryUrls).apply { index = galleryIndex })
                        .start()
                }
            }
        }

        /** The video's place in the strip. */
        val visibleRect: Rect
            get() {
                itemView.getLocationOnScreen(location)
                val x0 = location[0]
                val y0 = location[1]
                binding.youtubeGroup.getLocationOnScreen(location)
                // Subtracting the item's screen position leaves the group's offset inside it,
                // which is added to the item's place in the strip.
                val left = itemView.left + location[0] - x0
                val top = itemView.top + location[1] - y0
                rect.set(left, top, left + binding.youtubeGroup.width, top + binding.youtubeGroup.height)
                return rect
            }

        /**
         * isShown needs the group and all its ancestors to be visible.
         */
        val isVideoVisible: Boolean get() = videoId.isNotEmpty() && binding.youtubeGroup.isShown

        /**
         * Combines the adapter-wide switch with this holder's video being shown.
         */
        val canAutoPlay: Boolean get() = autoPlay && isVideoVisible

        fun play() {
            // play itself does not check videoId; canAutoPlay is that check.
            val host = binding.root.context as? FragmentActivity ?: return
            // The player fragment is added to this holder's own frame only once.
            if (!player.isAdded) {
                player.initialize("")
                host.supportFragmentManager.beginTransaction()
                    .add(binding.youtubeGroup.id, player, null).commitNowAllowingStateLoss()
            }
            player.setUri(videoId)
            player.autoplayMuted()
        }

        fun pauseVideo() {
            player.pause()
        }
    }
}
