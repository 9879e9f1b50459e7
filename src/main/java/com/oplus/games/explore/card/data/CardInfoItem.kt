/*
 * Wraps a CardInfo as a paging card that always reports card code 2000.
 */
package com.oplus.games.explore.card.data

import com.oplus.common.card.PagingCard

class CardInfoItem(private val data: CardInfo) : PagingCard {
    override fun getCardCode(): Int {
        return 2000
    }

    fun getData(): CardInfo {
        return data
    }
}
