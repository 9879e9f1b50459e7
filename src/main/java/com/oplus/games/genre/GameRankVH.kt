package com.oplus.games.genre

import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.CardGameGenreBinding
import com.oplus.games.genre.data.GenreCardItem
import com.oplus.games.genre.data.GenreGameItem

/**
 * The genre list's game card (card 3143): shows the bound game; its clicks act on the game and
 * position bound at the time of the click.
 */
class GameRankVH(private val binding: CardGameGenreBinding) : AbstractViewHolder<GenreCardItem>(binding.root) {

    private var item: GenreGameItem? = null
    private var position = -1

    init {
        binding.bindActions { item to position }
    }

    override fun bind(data: GenreCardItem, adapterPos: Int, posInList: Int) {
        item = data.data
        position = posInList
        binding.bindData(data.data)
    }
}
