package com.oplus.games.gamecenter.comment.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder

/**
 * The "nothing here yet" row of a card list; its layout holds all it shows.
 */
class CommonEmptyHolder(itemView: View) : AbstractCardViewHolder(itemView)
