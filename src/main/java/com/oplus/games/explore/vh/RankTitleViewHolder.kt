/*
 * Shows the dto's rank rule text in a rank title row. Clicking either the title area or the arrow
 * hint toggles the expandable section and sets the arrow to match.
 */
package com.oplus.games.explore.vh

import com.oplus.common.ktx.onSingleClick
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ItemRankTitleBinding

class RankTitleViewHolder(private val viewBind: ItemRankTitleBinding) :
    AbstractViewHolder<RankTitleItem>(viewBind.root) {

    init {
        // Both listeners toggle first and then read isExpanded, so the arrow shows the new state:
        // up when expanded and down when collapsed. They differ only in the number passed to
        // onSingleClick, 500 here and 300 below.
        viewBind.titleDetails.onSingleClick(500) {
            viewBind.expHintExpand.toggle()
            if (viewBind.expHintExpand.isExpanded()) {
                viewBind.hint.setImageResource(R.drawable.exp_game_rank_arrow_up)
            } else {
                viewBind.hint.setImageResource(R.drawable.exp_game_rank_arrow_down)
            }
        }
        viewBind.hint.onSingleClick(300) {
            viewBind.expHintExpand.toggle()
            if (viewBind.expHintExpand.isExpanded()) {
                viewBind.hint.setImageResource(R.drawable.exp_game_rank_arrow_up)
            } else {
                viewBind.hint.setImageResource(R.drawable.exp_game_rank_arrow_down)
            }
        }
    }

    override fun bind(data: RankTitleItem, adapterPos: Int, posInList: Int) {
        viewBind.titleDetailsContent.text = data.dto.rankRule
    }
}
