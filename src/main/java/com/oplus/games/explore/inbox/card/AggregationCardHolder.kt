package com.oplus.games.explore.inbox.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder

/** The inbox's aggregation message row (InboxCardFactory's view type); its content binds no data of its own yet. */
internal class AggregationCardHolder(itemView: View) : AbstractCardViewHolder(itemView)
