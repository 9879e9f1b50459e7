package com.oplus.games.explore.main

import com.heytap.global.community.dto.res.detail.GameRankMsgDto
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.card.data.CardInfoItem
import com.oplus.games.explore.card.data.rankToCardInfo

/** A rank list's game (card 2097408), drawn by the holder of the registered rank card (2000). */
internal class RankCardHolder(private val card: AbstractViewHolder<Any?>) : AbstractCardViewHolder(card.itemView) {

    override fun <T : CardData> bind2(data: T, position: Int) {
        val rank = (data as? CardItem)?.payload as? GameRankMsgDto ?: return
        card.bind(CardInfoItem(rank.rankToCardInfo()), position, position)
    }
}
