/*
 * Builds the view holder for game review list items, inflating the user-list game layout against
 * the parent without attaching it and wrapping it in ReviewsVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.ExpUserListGameLayoutBinding

/**
 * 游戏评测
 *
 */
class GameReviewsCard : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = ExpUserListGameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewsVH(binding) as AbstractViewHolder<T>
    }
}
