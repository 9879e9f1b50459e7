/*
 * Creates the review card's view holder by inflating CardReviewBinding against the parent and
 * wrapping it in ReviewVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardReviewBinding

/**
 * 游戏评测
 *
 */
class ReviewCard : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = CardReviewBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        // Unchecked cast, since T is erased at runtime.
        return ReviewVH(binding) as AbstractViewHolder<T>
    }
}
