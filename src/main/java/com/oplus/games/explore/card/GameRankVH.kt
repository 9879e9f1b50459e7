package com.oplus.games.explore.card

import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.card.data.CardInfo
import com.oplus.games.explore.card.data.CardInfoItem
import com.oplus.games.explore.databinding.CardGameRankBinding
import common.track.TrackParams
import common.track.TrackableCard
import track.setTrackModel

/**
 * Card 2000: one game of a rank or prize list, with its place, move, rating and prize tags; a tap
 * opens the game, its buttons launch or download it.
 */
class GameRankVH(private val binding: CardGameRankBinding) :
    AbstractViewHolder<CardInfoItem>(binding.root), TrackableCard {

    private var cardInfo: CardInfo? = null
    private var position = 0

    init {
        binding.root.setTrackModel(this)
        // Clicks read the latest bound game and position.
        binding.bindClickActions { Pair(cardInfo, position) }
    }

    override fun bind(data: CardInfoItem, adapterPos: Int, posInList: Int) {
        cardInfo = data.getData()
        position = posInList
        binding.bindData(data.getData())
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams["pkg_name"] = cardInfo?.pkgName ?: ""
        trackParams["card_pos"] = position.toString()
    }
}
