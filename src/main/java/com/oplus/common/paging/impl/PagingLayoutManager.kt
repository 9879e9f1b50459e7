package com.oplus.common.paging.impl

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.viewmodel.PagingViewModel

internal class PagingLayoutManager(
    controller: PagingController,
    cxt: Context
) : LinearLayoutManager(cxt) {

    private val viewModel: PagingViewModel<*> = controller.viewModel
    private val pagingConfig: PagingConfig = controller.pagingConfig

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Auto paging below uses the state's count; the content-type branch reads the layout
        // manager's own count.
        val itemCount = state.itemCount
        if ( itemCount > 0) {
            // content type is derived from the adapter's item count and the type of its only item
            if (this.itemCount == 1) {
                // Null when position 0 is not laid out, which falls into the else branch as
                // content type 1.
                val firstViewType = findViewByPosition(0)?.run { getItemViewType(this) }
                when (firstViewType) {
                    -6 -> {
                        viewModel.setContentType(2)
                    }
                    -5 -> {
                        viewModel.setContentType(3)
                    }
                    else -> {
                        viewModel.setContentType(1)
                    }
                }
            } else {
                // Any count other than one maps to 4, whatever the item types.
                viewModel.setContentType(4)
            }
            // recyclerview layoutComplete is in the end of doing layout request,
            // so, if RecyclerView can not scroll down or up, but the paging is not finished
            // , need to auto paging again
            if (itemCount == 1) {
                //if the only view is of type -4, auto do page request in the start direction
                val firstViewType = findViewByPosition(0)
                    ?.run {
                        this@PagingLayoutManager.getItemViewType(this)
                    }
                // Uses the bottom step (4) when paging starts forward, otherwise the top step (3).
                if (firstViewType == -4) {
                    val step = if (pagingConfig.startForward) {
                        4
                    } else {
                        3
                    }
                    viewModel.loadPage(step, "onLayoutComplete#autoPaging#Page")
                }
            } else if (pagingConfig.autoPagingWhenTop
                && viewModel.hasMoreBefore
                && viewModel.beforePagingState == 3
            ) {
                //if the first view is of type -1, do page request at the top
                val firstViewType = findViewByPosition(0)
                    ?.run { getItemViewType(this) }
                // findViewByPosition returns null unless the item is laid out, so this fires only
                // while position 0 is attached.
                if (firstViewType == -1) {
                    viewModel.loadPage(
                        3,
                        "onLayoutComplete#autoPaging#Top"
                    )
                }
            } else if (pagingConfig.autoPagingWhenBottom
                && viewModel.hasMoreAfter
                && viewModel.afterPagingState == 3
            ) {
                //if the last view is of type -2, do page request at the bottom
                val lastViewType = findViewByPosition(itemCount-1).run{
                    this?.run {
                        getItemViewType(this)
                    }
                }
                if( lastViewType == -2){
                    viewModel.loadPage(
                        4,
                        "onLayoutComplete#autoPaging#Bottom"
                    )
                }
            }
        }
    }

}
