package com.oplus.games.search.history

import com.oplus.common.card.interfaces.CardData
import com.oplus.games.search.database.SearchHistoryEntity

/**
 * A row of the search history list (card type 0): one stored search.
 */
class SearchHistoryItem(private val record: SearchHistoryEntity) : CardData {

    fun getRecord(): SearchHistoryEntity = record

    override fun getIndex(): Int = 0
}
