/*
 * Turns an integer view type into a card view holder. Each known type inflates its own inbox
 * layout through CardViewInflater, using the parent's context, and wraps it in the matching
 * holder. Any other value yields an EmptyCardView around a bare View, so an unmapped type shows a
 * blank item instead of failing. The constants here are the only values that select a real holder.
 */
package com.oplus.games.explore.inbox.card

import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.CardViewInflater
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.explore.R

object InboxCardFactory : CardViewHolderFactory {

    const val AdolesceCardType = 1001
    const val PrivateCardType = 1002
    const val AggregationCardType = 1003
    const val StickyCardType = 1004
    const val ReplyCardType = 1005
    const val PrivateDetailCardType = 1006
    /**
     * Sits outside the 1001–1006 range used by the other inbox cards but is matched the same way.
     * It must stay distinct from every other constant here, since the when takes the first equal
     * branch.
     */
    const val LikeCollectionType = 1

    /**
     * Inflation gets only the parent's context, not the parent itself. For example, viewType 1006
     * gives a PrivateDetailCardHolder on exp_item_inbox_private_detail, while 7 falls through to
     * the else branch.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        return when (viewType) {
            AdolesceCardType -> AdolesceCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_adolesce_msg,
                    parent.context
                )
            )
            PrivateCardType -> PrivateCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_private_msg,
                    parent.context
                )
            )
            AggregationCardType -> AggregationCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_aggregation_msg,
                    parent.context
                )
            )
            StickyCardType -> StickyCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_sticky_msg,
                    parent.context
                )
            )
            ReplyCardType -> ReplyCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_reply_msg,
                    parent.context
                )
            )
            PrivateDetailCardType -> PrivateDetailCardHolder(
                CardViewInflater.inflate(
                    R.layout.exp_item_inbox_private_detail,
                    parent.context
                )
            )
            LikeCollectionType -> {
                LikeCollectionCardHolder(
                    CardViewInflater.inflate(
                        R.layout.exp_item_inbox_lc_user_info,
                        parent.context
                    )
                )
            }
            else -> EmptyCardView(View(parent.context))
        }
    }

}
