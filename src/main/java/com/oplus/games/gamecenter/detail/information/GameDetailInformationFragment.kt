/*
 * Builds a horizontal strip from the game detail's information, with the video cards first and
 * then the pictures, the first picture in a wider cover layout. The strip is rebuilt only when the
 * information object changes by reference, or before the first adapter exists. A video card gets a
 * YouTube embed fragment, added into the card by its generated view id once the card is attached
 * to the window. A picture's tap opens the shared gallery at the picture's index within the
 * images, not at its position in the strip.
 */
package com.oplus.games.gamecenter.detail.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.heytap.global.community.dto.res.detail.GameInformationDto
import com.oplus.common.ktx.loadImageWithPlaceholder
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentGameDetailInformationBinding
import com.oplus.games.explore.databinding.ExpItemGameDetailInfoCoverBinding
import com.oplus.games.explore.databinding.ExpItemGameDetailInfoImageBinding
import com.oplus.games.explore.databinding.ExpItemGameDetailInfoVideoBinding
import com.oplus.games.gamecenter.detail.GameDetailViewModel

/**
 * The detail header's strip of the game's information: its videos, then its pictures (the first
 * one wide, as the cover). A picture's tap opens the gallery at that picture.
 */
class GameDetailInformationFragment : BaseBindingFragment<ExpFragmentGameDetailInformationBinding>() {

    /**
     * Activity-scoped, so this strip and the gallery share the same gameDetail and gallery state.
     */
    private val viewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * The information the current adapter was built from, compared by identity in the observer.
     */
    private var information: GameInformationDto? = null

    override var ignoreExpos: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExpFragmentGameDetailInformationBinding.inflateWithParent(inflater, container, false)

    override fun ExpFragmentGameDetailInformationBinding.onBindingReady(savedInstanceState: Bundle?) {
        galleryList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewModel.gameDetail.observe(viewLifecycleOwner) { detail ->
            // The detail is shown again on each resume: the strip is built once for its information.
            if (detail.information !== information || galleryList.adapter == null) {
                information = detail.information
                // Replaces the whole adapter. A null information gives empty lists and an empty
                // strip.
                galleryList.adapter = InformationAdapter(information?.videos.orEmpty(), information?.images.orEmpty())
            }
        }
    }

    private inner class InformationAdapter(
        private val videos: List<String>,
        private val images: List<String>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * With 2 videos and 3 pictures the strip has 5 items.
         */
        override fun getItemCount() = videos.size + images.size

        /**
         * With 2 videos, positions 0 and 1 are videos, 2 is the cover and 3 and 4 are pictures.
         * With no videos, position 0 is the cover.
         */
        override fun getItemViewType(position: Int) = when {
            position < videos.size -> TYPE_VIDEO
            position == videos.size -> TYPE_COVER
            else -> TYPE_IMAGE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val item = when (viewType) {
                // Each card gets its own id, so that the player added by id lands in it.
                TYPE_VIDEO -> ExpItemGameDetailInfoVideoBinding.inflate(inflater, parent, false).videoContainer
                    .apply { id = ViewCompat.generateViewId() }
                // The holder's item view is the inner image view itself, not the binding root.
                // onBindViewHolder relies on this when it casts itemView to ImageView.
                TYPE_COVER -> ExpItemGameDetailInfoCoverBinding.inflate(inflater, parent, false).image
                else -> ExpItemGameDetailInfoImageBinding.inflate(inflater, parent, false).image
            }
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Video cards bind nothing here; their player is added in onViewAttachedToWindow.
            if (position < videos.size) return
            // Position 3 with 2 videos gives index 1, the second picture.
            val index = position - videos.size
            (holder.itemView as ImageView).loadImageWithPlaceholder(images[index], R.drawable.center_detail_info_image_def)
            // The index sent is within images, and that is the order the gallery pages through.
            holder.itemView.setOnClickListener { viewModel.showGallery(true, index) }
        }

        /** A video's card gets its player once it is on screen, where the player's container is found. */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // getOrNull gives null for picture positions (at or past videos.size) and for the -1
            // of a holder with no position, so only video cards go on.
            val video = videos.getOrNull(holder.bindingAdapterPosition) ?: return
            // A card that scrolled away and came back may still hold its player, and then only the
            // video is set again.
            val existing = childFragmentManager.findFragmentById(holder.itemView.id) as? YouTubeEmbedSupportFragment
            if (existing != null) {
                existing.setUri(video)
                return
            }
            val player = YouTubeEmbedSupportFragment().apply { initialize("") }
            // commitNow runs the add at once, so the player is in place before setUri is called.
            childFragmentManager.beginTransaction().add(holder.itemView.id, player).commitNowAllowingStateLoss()
            player.setUri(video)
        }
    }

    private companion object {
        /**
         * The view types map to the position ranges in getItemViewType.
         */
        const val TYPE_VIDEO = 0
        const val TYPE_COVER = 1
        const val TYPE_IMAGE = 2
    }
}
