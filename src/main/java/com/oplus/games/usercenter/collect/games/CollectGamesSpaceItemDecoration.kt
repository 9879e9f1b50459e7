/*
 * Spaces rows of the collected-games list with 16dp top, left and right, and gives the last row
 * 30dp above and below.
 */
package com.oplus.games.usercenter.collect.games

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.ktx.dpToPx

class CollectGamesSpaceItemDecoration(private val fragment: CollectGamesFragment) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Bottom is left untouched for other rows, so neighbours are separated only by the 16dp
        // top.
        outRect.top = dpToPx(16, fragment.requireContext())
        outRect.left = dpToPx(16, fragment.requireContext())
        outRect.right = dpToPx(16, fragment.requireContext())
        // The last item gets larger spacing above and below
        if (parent.getChildAdapterPosition(view) == CollectGamesFragment.adapterOf(fragment).itemCount - 1) {
            // With 10 items, position 9 equals itemCount - 1 and its 16dp top becomes 30dp.
            outRect.top = dpToPx(30, fragment.requireContext())
            outRect.bottom = dpToPx(30, fragment.requireContext())
        }
    }
}
