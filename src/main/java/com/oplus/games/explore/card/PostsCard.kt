/*
 * Builds the view holder for post list items, inflating the user-list post layout against the
 * parent without attaching it and wrapping it in PostsVH.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.ExpUserListPostLayoutBinding

/**
 * 帖子发布
 *
 */
class PostsCard : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val binding = ExpUserListPostLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostsVH(binding) as AbstractViewHolder<T>
    }
}
