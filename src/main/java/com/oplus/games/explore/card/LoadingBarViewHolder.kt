package com.oplus.games.explore.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.games.views.LoadingStateView

/**
 * The footer of a card list (view type 1048836): shows loading while more pages may come, and the
 * end text once the footer card says the list has ended.
 */
class LoadingBarViewHolder(itemView: View) : AbstractCardViewHolder(itemView) {

    override fun <T : CardData> bind(data: T, position: Int) {
        super.bind(data, position)
        val ended = (data as? ExpCard)?.footerType == 2
        (itemView as? LoadingStateView)?.setState(
            if (ended) LoadingStateView.STATE_NO_MORE else LoadingStateView.STATE_LOADING
        )
    }
}
