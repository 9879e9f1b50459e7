/*
 * Builds view holders for search history cards: view type 0 inflates the history card layout into
 * a SearchHistoryCardHolder, and any other type gets an EmptyCardView wrapping a bare View.
 */
package com.oplus.games.search.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.explore.databinding.ExpSearchHistoryCardBinding

/**
 * This is the only view type the factory maps to a real history card.
 */
private const val SEARCH_HISTORY_TYPE_TEXT = 0

internal class SearchHistoryCardCreator : CardViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        return when (viewType) {
            SEARCH_HISTORY_TYPE_TEXT -> {
                // The parent is passed so the layout params resolve against it, and attachToRoot
                // is false so the view is not added to it here.
                val binding = ExpSearchHistoryCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SearchHistoryCardHolder(binding)
            }
            // Unknown view types get an empty placeholder card
            else -> {
                val view = View(parent.context)
                EmptyCardView(view)
            }
        }
    }
}
