package com.oplus.games.mygames.ui.main

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The card list's layout: the highlighted card (the first one below the anchor line) shows at its
 * full height, the cards before and after it at [minHeight]. The anchor line is [anchorOffset]
 * below the list's top padding.
 */
class MyGamesLLM(
    context: Context,
    private val minHeight: Int,
    private val anchorOffset: Int,
    private val adapter: CardHeightProvider,
) : LinearLayoutManager(context, VERTICAL, false) {

    /** The card heights that the list's adapter gives. */
    interface CardHeightProvider {
        fun getHighlightedFullHeight(view: View): Int

        fun getFullHeight(position: Int): Int
    }

    private var highlightPosition = 0
    private var listener: ((Int) -> Unit)? = null

    fun setOnHighlightChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun getHighlightPosition(): Int = highlightPosition

    fun getAnchorTop(): Int = paddingTop + anchorOffset

    /** Where the card at [position] ends once it is highlighted. */
    fun getAnchorBottom(position: Int): Int = getAnchorTop() + adapter.getFullHeight(position)

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val position = getPosition(child)
        val height = if (position == highlightPosition) adapter.getFullHeight(position) else minHeight
        val lp = child.layoutParams
        if (lp.height != height) {
            lp.height = height
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateHighlight()
        return scrolled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateHighlight()
    }

    private fun updateHighlight() {
        var position = highlightPosition
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // The first card that has not scrolled half a collapsed card above the anchor line,
            // so a scroll of one collapsed card moves the highlight one card on.
            if (getDecoratedTop(child) + minHeight / 2 > getAnchorTop()) {
                position = getPosition(child)
                break
            }
        }
        if (position != highlightPosition && position != RecyclerView.NO_POSITION) {
            highlightPosition = position
            listener?.invoke(position)
            requestLayout()
        }
    }
}
