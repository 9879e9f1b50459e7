/*
 * Shows the game's pictures in a paged list over the detail page, using the activity-scoped
 * GameDetailViewModel it shares with the detail screen. The picture list is read once from the
 * current game detail when the view is built. After that, the gallery LiveData moves the pager to
 * the position it asks for, and a tap on any picture asks the view model to hide the gallery.
 */
package com.oplus.games.gamecenter.detail.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.ktx.loadImageWithPlaceholder
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentDetailGalleryImageBinding
import com.oplus.games.explore.databinding.ExpFragmentDetailGalleryImageItemBinding
import com.oplus.games.gamecenter.detail.GameDetailViewModel

/**
 * The game's pictures over the detail page, opened at the picture the gallery state names; a tap
 * on a picture closes it.
 */
class GalleryFragment : BaseBindingFragment<ExpFragmentDetailGalleryImageBinding>() {

    /**
     * Taken from the activity's store, so this is the same view model the information strip calls
     * showGallery on.
     */
    private val viewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override var ignoreExpos: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExpFragmentDetailGalleryImageBinding.inflate(inflater, container, false)

    override fun ExpFragmentDetailGalleryImageBinding.onBindingReady(savedInstanceState: Bundle?) {
        // A snapshot of the list at view creation. A missing detail gives an empty pager, and
        // later detail updates don't change this adapter.
        val images = viewModel.gameDetail.value?.information?.images.orEmpty()
        gallery.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ExpFragmentDetailGalleryImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The close listener is set once per created holder, not on each bind, because it
                // doesn't depend on the position.
                item.image.setOnClickListener { viewModel.showGallery(false) }
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Binds to the holder's existing item view again on each bind, since the holder
                // keeps no binding of its own.
                ExpFragmentDetailGalleryImageItemBinding.bind(holder.itemView).image.loadImageWithPlaceholder(images[position], R.drawable.center_detail_info_image_def)
            }
        }
        // Observed after the adapter is set, so the position applies to a filled list. The false
        // jumps to the item without a scroll animation.
        viewModel.galleryLiveData().observe(viewLifecycleOwner) { gallery.setCurrentItem(it.position, false) }
    }
}
