/*
 * Drives a loading bar shown at the top or bottom of a paged list. Its retry views set the bar to
 * state 1 and ask the view model to load that side again, using type 4 for bottom and 3 for top.
 * On bind, the bar's state comes from the view model's loading flags, then from this side's page
 * status and whether more pages remain.
 */
package com.oplus.common.paging.vh

import android.view.View
import android.view.ViewGroup
import com.oplus.common.paging.viewmodel.PagingViewModel
import paging.LoadingBar

class LoadingBarViewHolder(
    private val loadingBar: LoadingBar,
    private val pvm: PagingViewModel<*>,
    private val isBottomBar: Boolean,
) : AbstractViewHolder<Any?>(loadingBar.view) {

    init {
        val clickListener: (View) -> Unit = { _ ->
            loadingBar.updateState(1)
            val name = if (isBottomBar) "bottom" else "top"
            val type = if (isBottomBar) 4 else 3
            pvm.loadPage(type, "TouchToRetry#$name")
        }
        loadingBar.retryViews.forEach {
            it.setOnClickListener(View.OnClickListener(clickListener))
        }
    }

    override fun bind(data: Any?, adapterPos: Int, posInList: Int) {
        when {
            // A load already running on this bar's side wins over any status check.
            pvm.isLoadingBottom() && isBottomBar -> {
                loadingBar.updateState(1)
            }
            pvm.isLoadingTop() && !isBottomBar -> {
                loadingBar.updateState(1)
            }
            else -> {
                // Map the page status of this side to a loading bar state
                val status = if (isBottomBar) pvm.getBottomStatus() else pvm.getTopStatus()
                // Example: a bottom bar with status 0 and hasMoreBottom false gets state 2, while
                // with more pages it gets 1. Status 5 gives 3, and an unlisted status such as 1 or
                // 3 falls through to state 1.
                when (status) {
                    0 -> {
                        when {
                            !isBottomBar && !pvm.hasMoreTop() -> {
                                loadingBar.updateState(2)
                            }
                            isBottomBar && !pvm.hasMoreBottom() -> {
                                loadingBar.updateState(2)
                            }
                            else -> {
                                loadingBar.updateState(1)
                            }
                        }
                    }
                    2 -> loadingBar.updateState(2)
                    4 -> loadingBar.updateState(2)
                    5 -> loadingBar.updateState(3)
                    else -> loadingBar.updateState(1)
                }
            }
        }
    }

    override fun attachTo(parent: ViewGroup) {
        loadingBar.bind(this, parent)
    }
}
