/*
 * Binds a title row whose detail text sits in an expandable section. The constructor collapses the
 * section and wires two click targets to the same toggle. bind shows a fixed title string and
 * fills the section with detail text taken from a CardTitle.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.view.View
import com.nearme.common.util.AppUtil
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.setMargins
import com.oplus.common.ktx.setThrottledClick
import com.oplus.games.card.CardTitle
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpGameItemNewHintBinding
import app.fragment.CardViewHolderCallback

class HintExpandTitleHolder(itemView: View) : AbstractCardViewHolder(itemView), CardViewHolderCallback {
    private var viewBinding: ExpGameItemNewHintBinding = ExpGameItemNewHintBinding.bind(itemView)
    /**
     * Resolved detail text for the current item; reset clears it before each bind, so a recycled
     * holder does not carry over the previous card's text.
     */
    private var hintText = ""


    init {
        // Only the bottom margin is set, to 8 dp; left, top and right stay 0.
        val margin = dpToPx(8, itemView.context)
        val rect = Rect(0, 0, 0, margin)
        itemView.setMargins(rect)
        // Starts collapsed. The arrow icon is only swapped inside the click handlers, so it
        // follows the state after each toggle.
        viewBinding.expandableHint.isExpanded = false
        // The details text and the icon both run the same toggle and then choose the up arrow when
        // expanded or the down arrow when collapsed, so either target keeps the icon and the state
        // in step.
        viewBinding.titleDetailsText.setThrottledClick {
            viewBinding.expandableHint.toggle()
            if (viewBinding.expandableHint.isExpanded) {
                viewBinding.hintIcon.setImageResource(R.drawable.exp_game_rank_arrow_up)
            } else {
                viewBinding.hintIcon.setImageResource(R.drawable.exp_game_rank_arrow_down)
            }
        }
        viewBinding.hintIcon.setThrottledClick{
            viewBinding.expandableHint.toggle()
            if (viewBinding.expandableHint.isExpanded) {
                viewBinding.hintIcon.setImageResource(R.drawable.exp_game_rank_arrow_up)
            } else {
                viewBinding.hintIcon.setImageResource(R.drawable.exp_game_rank_arrow_down)
            }
        }
    }

    override fun reset() {
        viewBinding.titleText.text = ""
        hintText = ""
    }

    override fun <T : CardData> bind(data: T, position: Int) {
        super.bind(data, position)
        reset()
        if (data is CardTitle) {
            // The title ignores the card's own title fields and always shows the same string
            // resource, passed no format arguments.
            viewBinding.titleText.text =
                AppUtil.getAppContext().getString(R.string.exp_game_rank_rule, *arrayOf<Any>())
            // A non-empty detail wins over detailRes, and a resource id of 0 or less counts as
            // absent. For example, an empty detail with detailRes 0 gives an empty hint.
            hintText = when {
                data.detail.isNotEmpty() -> {
                    data.detail
                }
                data.detailRes > 0 -> {
                    AppUtil.getAppContext().getString(data.detailRes, *arrayOf<Any>())
                }
                else -> {
                    ""
                }
            }

            // This is written only for CardTitle data, and reset clears just the title, so other
            // card types leave the previous content text in place.
            viewBinding.titleDetailsContentText.text = hintText
        }
    }
}
