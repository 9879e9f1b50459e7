package com.oplus.games.explore.inbox.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder

/** The inbox's sticky message row (InboxCardFactory's view type); its content binds no data of its own yet. */
internal class StickyCardHolder(itemView: View) : AbstractCardViewHolder(itemView)
