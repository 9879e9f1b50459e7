/*
 * Empty-state view for genre lists. bind binds the content layout and animation view into the
 * parent, then sets a fixed title, summary, button text and background image, and makes the button
 * visible.
 */
package com.oplus.games.genre

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.view.EmptyContentBinder
import com.oplus.common.view.EmptyContentView
import com.oplus.games.explore.R

internal class GenreEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : EmptyContentView(context, attrs, defStyleAttr) {

    override fun bind(avh: AbstractViewHolder<*>, parent: ViewGroup) {
        // -1 is MATCH_PARENT in both directions, so the empty state fills the list area.
        avh.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        EmptyContentBinder(avh.context)
            .bind(parent, getContentLayout(), animView)
        setTitle(R.string.add_games_summary)
        setSummary(R.string.exp_search_result_no_games)
        setButtonText(R.string.exp_search_reset)
        tvButton.visibility = VISIBLE
        animView.setBackgroundResource(R.drawable.exp_search_home_no_game)
    }
}
