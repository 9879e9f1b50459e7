/*
 * Sets item spacing in a RecyclerView: the last item under a LinearLayoutManager gets a 60dp gap
 * on its trailing side, other items except the last under ExpandLayoutManager get 8dp on the
 * right, and every item gets a top offset of twice space.
 */
package com.oplus.games.genre.main

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.core.utils.intDpToPxDefault
import java.util.Locale

class SpacesItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default implementation zeroes the rect, so sides not set below stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager &&
            (parent.getChildAdapterPosition(view) == state.itemCount - 1)
        ) {
            val direction = TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            )
            // Under RTL the trailing edge is the left one, so the gap goes there.
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = 60.intDpToPxDefault()
            } else {
                outRect.right = 60.intDpToPxDefault()
            }
        } else if (!(manager is ExpandLayoutManager &&
                    (parent.getChildAdapterPosition(view) == state.itemCount - 1))
        ) {
            // The last item under ExpandLayoutManager skips this and keeps zero side offsets.
            outRect.left = 0.intDpToPxDefault()
            outRect.right = 8.intDpToPxDefault()
        }
        // space is used as raw pixels, not dp: a space of 4 gives an 8px top offset.
        outRect.top = 2 * space
    }
}
