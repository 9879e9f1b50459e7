/*
 * Builds view holders for user-center cards laid out two per row: every card is half of the screen
 * width minus 40dp wide and 0.91 of that width tall. Type 1 inflates the attainment layout, type 2
 * the collect layout, and any other type gets an empty card backed by a bare View.
 */
package com.oplus.games.usercenter

import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.CardViewInflater
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory as ViewHolderFactory
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.explore.R

object CardViewHolderFactory : ViewHolderFactory {
    /**
     * 成就Card
     */
    const val AttainmentCardType = 1

    /**
     * 收藏Card
     */
    const val CollectCardType = 2


    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        val width = parent.resources.displayMetrics.widthPixels
        // Example: if the screen is 1080px and 40dp comes to 120px, 960px remain, giving cards
        // 480px wide and 436.8px tall, truncated to 436px.
        val ucDivideGapWidth = width - 40.intDpToPxDefault()
        val ucCardItemWidth = ucDivideGapWidth / 2
        val ucCardItemHeight = (ucCardItemWidth * 0.91)

        return when (viewType) {
            AttainmentCardType -> {
                val view = CardViewInflater.inflate(
                    R.layout.exp_item_uc_attainment,
                    parent.context
                )
                // Writes into the inflated view's existing layout params, so the layout must
                // arrive with params already set.
                view.layoutParams.width = ucCardItemWidth
                view.layoutParams.height = ucCardItemHeight.toInt()
                UserCenterAttainmentCardHolder(view)
            }

            CollectCardType -> {
                val view = CardViewInflater.inflate(
                    R.layout.exp_item_uc_collect,
                    parent.context
                )
                view.layoutParams.width = ucCardItemWidth
                view.layoutParams.height = ucCardItemHeight.toInt()
                UserCenterCollectCardHolder(view)
            }

            else -> EmptyCardView(itemView = View(parent.context))
        }
    }
}
