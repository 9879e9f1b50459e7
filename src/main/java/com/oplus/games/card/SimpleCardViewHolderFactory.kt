/*
 * Builds the view holders for a card list from a numeric view type. createViewHolder works in two
 * steps: the first `when` picks and inflates a layout for the type, and the second wraps that view
 * in the holder class for the same type. Both `when` blocks must list the same type numbers, or a
 * holder gets a view that is missing its layout. Any unknown type gets a bare View wrapped in
 * EmptyCardView.
 */
package com.oplus.games.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.CardViewInflater
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.explore.R
import com.oplus.games.explore.card.HintExpandTitleHolder
import com.oplus.games.explore.card.HintTitleHolder
import com.oplus.games.explore.card.LoadingBarViewHolder
import com.oplus.games.gamecenter.comment.card.CommonEmptyHolder

object SimpleCardViewHolderFactory : CardViewHolderFactory {

    /**
     * These two constants are public so that other code can build cards of these types;
     * SimpleListViewModel appends an end card using SIMPLE_END_TYPE.
     */
    @Deprecated(message = "\u7531LocalCardConstant\u540c\u540d\u5e38\u91cf\u4ee3\u66ff")
    const val SIMPLE_END_TYPE = 1048832

    @Deprecated(message = "\u7531LocalCardConstant\u540c\u540d\u5e38\u91cf\u4ee3\u66ff")
    const val SIMPLE_NO_CONTENT_TYPE = 1048833

    /**
     * Each type is matched twice, once for the layout and once for the holder. For example,
     * 1048985 inflates exp_game_item_new_hint and is then wrapped in HintExpandTitleHolder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        val view: View = when (viewType) {
            SIMPLE_END_TYPE -> CardViewInflater.instance.inflate(
                layoutId = R.layout.op_list_end_text,
                context = parent.context
            )
            SIMPLE_NO_CONTENT_TYPE -> {
                CardViewInflater.instance.inflate(
                    layoutId = R.layout.exp_item_game_comment_empty,
                    context = parent.context
                )
            }
            // hint title
            1048834 -> CardViewInflater.instance.inflate(
                layoutId = R.layout.exp_item_hint_title,
                context = parent.context
            )
            // add photo
            1048835 -> {
                CardViewInflater.instance.inflate(
                    layoutId = R.layout.exp_item_add_photo,
                    context = parent.context
                )
            }

            // loading bar
            1048836 -> {
                // This is the only branch that uses LayoutInflater directly. It inflates against
                // parent with attachToRoot false, so the root's layout params come from parent,
                // but the view is not added to it.
                LayoutInflater.from(parent.context).inflate(R.layout.exp_foot_loading_bar, parent, false)
            }

            // rank title
            1048985 -> {
                    CardViewInflater.instance.inflate(
                        layoutId = R.layout.exp_game_item_new_hint,
                        context = parent.context
                    )
                }
            else -> View(parent.context)
        }
        // This choice must stay in step with the layout choice above, because each holder expects
        // the view inflated for its own type.
        return when (viewType) {
            SIMPLE_END_TYPE -> EmptyCardView(view)
            SIMPLE_NO_CONTENT_TYPE -> CommonEmptyHolder(view)
            1048834 -> HintTitleHolder(view)
            1048835 -> SimpleImageSelectHolder(view)
            1048836 -> LoadingBarViewHolder(view)
            1048985 -> HintExpandTitleHolder(view)
            else -> EmptyCardView(view)
        }
    }

}
