package com.oplus.common.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder

/** The holder of a card that has nothing to show (unknown codes, list footers). */
class EmptyCardView(itemView: View) : AbstractCardViewHolder(itemView)
