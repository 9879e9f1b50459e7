package com.oplus.games.explore.inbox.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder

/** The inbox's adolesce message row (InboxCardFactory's view type); its content binds no data of its own yet. */
internal class AdolesceCardHolder(itemView: View) : AbstractCardViewHolder(itemView)
