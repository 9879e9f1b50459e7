/*
 * Wraps a server CardDto as a paging card keyed by its code.
 */
package com.oplus.games.explore.card.data

import com.heytap.cdo.card.domain.dto.CardDto
import com.oplus.common.card.PagingCard

class CardDtoItem(val dto: CardDto) : PagingCard {
    override fun getCardCode(): Int {
        return dto.code
    }
}
