/*
 * Shows one search-history entry as its recorded input word and forwards a tap anywhere on the
 * card to onItemClick.
 */
package com.oplus.games.search.history

import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.games.explore.databinding.ExpSearchHistoryCardBinding

class SearchHistoryCardHolder(val viewBinding: ExpSearchHistoryCardBinding) :
    AbstractCardViewHolder(viewBinding.root) {

    init {
        itemView.setOnClickListener {
            onItemClick()
        }
    }

    /**
     * Data that is not a SearchHistoryItem leaves the title text unchanged from the recycled view.
     */
    override fun <T : CardData> bind2(cardData: T, position: Int) {
        super.bind2(cardData, position)
        if (cardData is SearchHistoryItem) {
            bindText(viewBinding, cardData, position)
        }
    }


    private fun bindText(viewBinding: ExpSearchHistoryCardBinding, data: SearchHistoryItem, position: Int) {
        viewBinding.titleText.text = data.getRecord().inputWord
    }
}
