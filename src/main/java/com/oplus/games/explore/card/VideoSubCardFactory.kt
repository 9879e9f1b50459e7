/*
 * Creates the holders for the video detail sub-list by view type. types holds the single type this
 * factory handles. For that type it inflates the header layout and wraps it in
 * VideoSubListHeadHolder. Any other type is logged and gets an empty placeholder, so the caller
 * always receives a holder.
 */
package com.oplus.games.explore.card

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.explore.R

object VideoSubCardFactory : CardViewHolderFactory {
    // 1048592 is the view type of the video detail sub-list header
    val types: Array<Int> = arrayOf(1048592)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder<*> {
        return when (viewType) {
            1048592 -> {
                val contentView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.exp_video_detail_sub_head_one, parent, false)
                // These params replace the ones from the layout inflation, giving the header full
                // width and wrap-content height.
                contentView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                VideoSubListHeadHolder(contentView)
            }
            else -> {
                Log.i("msg", "unknow----type={" + viewType + "}")
                // The placeholder wraps a zero-by-zero View, so an unknown type takes up no space
                // in the list.
                EmptyCardView(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                })
            }
        }
    }
}
