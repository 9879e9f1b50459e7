/*
 * Lets code create a LoadingBar without its own layout file by wrapping the inflated default bar
 * in a FrameLayout. State and retry calls are passed to the inner bar, but the view handed out is
 * the wrapper.
 */
package com.oplus.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.oplus.common.card.R
import com.oplus.common.paging.impl.DefaultLoadingBarView
import paging.LoadingBar

/** The list-end loading bar built in code: the default bar of layout_paging_loading_bar. */
class LoadingBarView(context: Context) : FrameLayout(context), LoadingBar {

    /**
     * attachToRoot is false, so inflate returns the bar itself rather than this frame. The cast
     * throws if the layout's root is not a DefaultLoadingBarView.
     */
    private val bar = LayoutInflater.from(context)
        .inflate(R.layout.layout_paging_loading_bar, this, false) as DefaultLoadingBarView

    init {
        addView(bar)
        // The params are set here (full width, own height) because the frame has no parent yet to
        // supply them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getView(): View = this

    override fun updateState(state: Int) = bar.updateState(state)

    override fun getRetryViews(): Array<View> = bar.retryViews
}
