package com.oplus.games.explore.card

import com.oplus.common.card.PagingCard

/**
 * Generic post item wrapping a post DTO.
 *
 * @param T The specific post DTO type
 */
class GenericPostItem<T : Any>(val dto: T) : PagingCard {
    /**
     * Every T shares code 4001, so the code alone cannot tell wrapped DTO types apart.
     */
    override fun getCardCode(): Int = 4001
}
