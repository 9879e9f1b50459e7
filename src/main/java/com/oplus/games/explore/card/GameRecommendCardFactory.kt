/*
 * Creates recommended-game card holders by inflating CardGameRecommendBinding and wrapping it in
 * GameRecommendVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardGameRecommendBinding

class GameRecommendCardFactory : BaseCard() {
    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val viewBinding = CardGameRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The generic cast is unchecked, so the caller's T must match what GameRecommendVH binds.
        return GameRecommendVH(viewBinding) as AbstractViewHolder<T>
    }
}
