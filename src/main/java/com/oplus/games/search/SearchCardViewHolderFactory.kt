/*
 * Turns a card view type number into a new view holder. 10001 gets an inflated search game card,
 * 1048832 gets the end-of-list text layout, and any other number gets an empty holder. The parent
 * is used only for its context and as the layout parent, and the inflated card is not attached to
 * it.
 */
package com.oplus.games.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.CardViewInflater
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpSearchGameCardBinding

class SearchCardViewHolderFactory : CardViewHolderFactory {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractCardViewHolder {
        return when (viewType) {
            // search game card
            10001 -> {
                // 10001 is the same number the mapper sets as dataType on SearchGameData.
                SearchGameCardHolder(
                    ExpSearchGameCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // end-of-list footer
            1048832 -> {
                EmptyCardView(
                    CardViewInflater.inflate(
                        R.layout.op_list_end_text2,
                        parent.context
                    )
                )
            }

            else -> {
                // An unrecognised type still gets a holder, wrapped around a blank View, rather
                // than no holder at all.
                EmptyCardView(View(parent.context))
            }
        }
    }
}
