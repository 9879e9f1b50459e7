/*
 * Creates the video card's view holder by inflating CardVideoBinding against the parent and
 * wrapping it in VideoVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardVideoBinding

/**
 * 视频
 *
 */
class VideoCard : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = CardVideoBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        // Unchecked cast, since T is erased at runtime.
        return VideoVH(binding) as AbstractViewHolder<T>
    }
}
