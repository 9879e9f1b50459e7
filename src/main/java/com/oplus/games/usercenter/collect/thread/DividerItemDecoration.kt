package com.oplus.games.usercenter.collect.thread

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between list rows: each row's offsets are what [computeDividerRect] sets (none by default).
 */
open class DividerItemDecoration(protected val context: Context) : RecyclerView.ItemDecoration() {

    open fun computeDividerRect(defRect: Rect, view: View, parent: RecyclerView) {
    }

    /** The same offsets under the name that other lists override. */
    open fun computeItemOffsets(defRect: Rect, view: View, parent: RecyclerView) {
        computeDividerRect(defRect, view, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        computeItemOffsets(outRect, view, parent)
    }
}
