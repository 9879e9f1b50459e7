/*
 * Supplies view holders for this card type by inflating a CenterCollectThreadItemBinding and
 * wrapping it in a FavPostVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CenterCollectThreadItemBinding

/**
 * Factory for favorite post items using BaseCard pattern.
 */
class FavPostItemFactory : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        // The parent's layout params apply, but the view is not attached; the caller adds it.
        val binding = CenterCollectThreadItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // T is not checked here; a mismatched data type only surfaces when the holder binds.
        @Suppress("UNCHECKED_CAST")
        return FavPostVH(binding) as AbstractViewHolder<T>
    }
}
