/*
 * Renders an ExpCard as a horizontal row of child cards. Each bind first empties the holder's root
 * view, then inflates one exp_item_explore_card per entry in items and binds it through
 * ExploreCardHolder. It then appends the finished row to the root. Children are 220dp wide with
 * 8dp spacers between neighbours, and each child carries reporting extras for the outer and inner
 * positions.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.games.explore.R
import app.fragment.CardViewHolderCallback

class MultipleExploreScrollHolder(mItemView: View) : AbstractCardViewHolder(mItemView),
    CardViewHolderCallback {
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // Old rows are removed so a recycled holder never stacks rows; non-ExpCard data leaves the
        // root empty.
        clearViews()
        data.takeIf { it is ExpCard }?.let {
            val context = itemView.context
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            (data as ExpCard).items.forEachIndexed { index, expCard ->
                // spacer between neighbouring cards
                if (index > 0) {
                    val gap = View(linearLayout.context)
                    // The spacer is 8dp wide and 1px tall.
                    linearLayout.addView(gap, dpToPx(8,linearLayout.context), 1)
                }
                val cardItemView = LayoutInflater.from(itemView.context).inflate(
                    R.layout.exp_item_explore_card, linearLayout, false
                )
                val cardHolder = ExploreCardHolder(cardItemView)
                expCard.setReportEnabled(true)
                // For example, the second child in a holder at position 3 gets card_pos "3" and
                // both pos and click_pos "1".
                expCard.extras["card_pos"] = currentPosition.toString()
                expCard.extras["pos"] = index.toString()
                expCard.extras["click_pos"] = index.toString()

                // Extras are set before binding so the child holder sees them.
                cardHolder.bind2(expCard, index)
                linearLayout.addView(
                    cardHolder.itemView, dpToPx(
                        220, itemView.context
                    ), ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            (itemView as ViewGroup).addView(linearLayout)
        }
    }

    override fun clearViews() {
        (itemView as ViewGroup).removeAllViews()
    }

}
