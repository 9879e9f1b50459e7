/*
 * Lays out several explore cards side by side in one row. Each bind empties the item view and
 * builds a horizontal LinearLayout. It inflates one child per card, binds that child through its
 * own ExploreCardHolder and adds the finished row to the item view. Position extras are written
 * into each card before its holder binds.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.setMargins
import com.oplus.games.explore.R
import app.fragment.CardViewHolderCallback

class MultipleExploreHolder(mItemView: View) : AbstractCardViewHolder(mItemView), CardViewHolderCallback {

    /**
     * Children are rebuilt on every bind, so clearing them stops rows from piling up when the
     * holder is recycled. This cast requires itemView to be a ViewGroup.
     */
    override fun reset() {
        (itemView as ViewGroup).removeAllViews()
    }

    override fun <T : CardData> bind(data: T, position: Int) {
        super.bind(data, position)
        reset()
        // A 24 dp bottom margin is reapplied on each bind.
        val margin = dpToPx(24, itemView.context)
        val rect = Rect(0, 0, 0, margin)
        itemView.setMargins(rect)
        if (data is ExpCard) {
            val wrap = LinearLayout(itemView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }
            data.cards.forEachIndexed { index, card ->
                if (index>0){
                    View(wrap.context).also { spacer ->
                        wrap.addView(spacer, dpToPx(20, wrap.context), 1)
                    }
                }
                val view = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.exp_item_explore_card, wrap, false)
                // Zero width with weight 1 splits the width left after the spacers equally among
                // the cards.
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.weight = 1f
                view.setPadding(0, 0, 0, 0)
                view.layoutParams = lp
                val holder = ExploreCardHolder(view)
                // The flag and extras are written on the card data itself before binding. card_pos
                // is this holder's currentPosition, while pos and click_pos are the card's index
                // within the row.
                card.isMultiple = true
                card.extras["card_pos"] = currentPosition.toString()
                card.extras["pos"] = index.toString()
                card.extras["click_pos"] = index.toString()
                holder.bind(card, index)
                wrap.addView(holder.itemView)
            }
            (itemView as ViewGroup).addView(wrap)
        }
    }
}
