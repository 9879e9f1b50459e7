/*
 * Inflates CardGameGenreBinding without attaching it to the parent and wraps it in GameRankVH,
 * cast unchecked to the caller's AbstractViewHolder type.
 */
package com.oplus.games.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardGameGenreBinding

class GenreCardFactory : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = CardGameGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return (GameRankVH(binding) as AbstractViewHolder<T>)
    }
}
