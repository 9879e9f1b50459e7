/*
 * Shows the header of a comment list, with a sort button that opens a popup menu. The chosen menu
 * entry becomes an integer sort code, which is passed to a callback that the bound CardAdapter
 * keeps in its functionMap under requestSortKey. If the adapter is not a CardAdapter, or no
 * callback is stored under that key, nothing happens. bind2 only remembers the latest
 * CommentHeadData.
 */
package com.oplus.games.gamecenter.comment.card

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.performClickFeedback
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemGameCommentHeadBinding

class CommentHeadHolder(mItemView: View) : AbstractCardViewHolder(mItemView){

    private val viewBinding: ExpItemGameCommentHeadBinding = ExpItemGameCommentHeadBinding.bind(mItemView)
    private var currentData: CommentHeadData? = null

    init {
        viewBinding.commentSort.setOnClickListener {
            onSortButtonClick(it)
        }
    }

    private fun onSortButtonClick(view: View) {
        view.performClickFeedback()
        showSortMenu(view)
    }

    private fun showSortMenu(it: View) {
        // The menu is anchored to the tapped sort button and aligned to its end edge.
        val menu = PopupMenu(itemView.context, it, Gravity.END)
        menu.menuInflater.inflate(R.menu.exp_comment_sort_pup_menu, menu.menu)
        menu.setOnMenuItemClickListener {
            onSortMenuItemClick(it)
        }
        menu.show()
    }

    /**
     * Returning true marks the click as handled. Any unmatched item id falls back to 0, the same
     * code as the default entry.
     */
    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        // Sort type code handed to the adapter's sort callback
        val sort = when(item.itemId) {
            R.id.menu_sort_default -> 0
            R.id.menu_sort_latest -> 1
            R.id.menu_sort_popular -> 2
            R.id.menu_sort_play_time -> 4
            else -> 0
        }
        requestSort(sort)
        return true
    }

    /**
     * The adapter is looked up on each request through bindingAdapter, so the callback always
     * comes from the adapter this holder is currently bound to.
     */
    private fun requestSort(sort: Int) {
        (bindingAdapter as? CardAdapter)?.functionMap?.let {
            it[requestSortKey]?.invoke(sort)
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if(data is CommentHeadData) {
            currentData = data
        }
    }

    companion object {
        /**
         * The adapter must store its sort callback under this exact key.
         */
        const val requestSortKey = "OnRequestSortFunction"
    }
}
