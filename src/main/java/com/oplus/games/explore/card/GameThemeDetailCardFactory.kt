/*
 * Card that builds a GameThemeDetailVH from a theme detail binding inflated but not attached to
 * the parent. The unchecked cast leaves T up to the caller.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.ExpItemGameThemeDetailBinding

class GameThemeDetailCardFactory : BaseCard() {
    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = ExpItemGameThemeDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameThemeDetailVH(binding) as AbstractViewHolder<T>
    }
}
