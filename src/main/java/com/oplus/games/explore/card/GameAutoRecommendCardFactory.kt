/*
 * Card that inflates its binding into the given parent without attaching it and wraps it in a
 * GameAutoRecommendVH. The cast to AbstractViewHolder<T> is unchecked, so a wrong T is not caught
 * here.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardGameAutoRecommendBinding

class GameAutoRecommendCardFactory : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding =
            CardGameAutoRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameAutoRecommendVH(binding) as AbstractViewHolder<T>
    }

}
