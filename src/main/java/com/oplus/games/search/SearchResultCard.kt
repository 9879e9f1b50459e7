/*
 * Adapts the holder that SearchCardViewHolderFactory builds for type 10001 to the paging
 * AbstractViewHolder, sharing its itemView. bind is forwarded only when the data is a CardData;
 * any other data leaves the row as it was.
 */
package com.oplus.games.search

import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.paging.vh.AbstractViewHolder

/**
 * Card 10001 of the paged result list: the game card that [SearchCardViewHolderFactory] makes.
 */
class SearchResultCard : BaseCard() {

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val card = SearchCardViewHolderFactory().createViewHolder(parent, 10001)
        return object : AbstractViewHolder<T>(card.itemView) {
            override fun bind(data: T, adapterPos: Int, posInList: Int) {
                (data as? CardData)?.let { card.bind(it, adapterPos) }
            }
        }
    }
}
