/*
 * Supplies view holders for this card type by inflating a FavDeletedItemBinding and wrapping it in
 * FavDeletedVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.FavDeletedItemBinding

/**
 * Factory for "favorite deleted" items.
 */
class FavDeletedItemFactory : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        // Passing false for attachToParent applies the parent's layout params but leaves adding
        // the view to the caller.
        val binding = FavDeletedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cast is unchecked, so T is never verified against what FavDeletedVH binds.
        @Suppress("UNCHECKED_CAST")
        return FavDeletedVH(binding) as AbstractViewHolder<T>
    }
}
