/*
 * Base for search cards where one dataType value, -1 until a subclass sets it, serves as index,
 * card code and item type.
 */
package com.oplus.games.search.data

import com.oplus.common.card.PagingCard
import com.oplus.common.card.interfaces.CardData

abstract class BaseSearchData : CardData, PagingCard {

    companion object {
        const val SEARCH_TYPE_GAME = 1
    }

    override var dataType: Int = -1

    override fun getIndex(): Int = dataType

    override fun getCardCode(): Int = dataType

    open fun getItemType(): Int = dataType
}
