/*
 * Shows a paging error page whose retry views reload the page, using type 4 when the config starts
 * forward and 3 otherwise, then refresh the whole bound adapter. Binding only shows an error when
 * the data is a PagingError; other data leaves the page as it was.
 */
package com.oplus.common.paging.vh

import android.view.View
import android.view.ViewGroup
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.viewmodel.PagingViewModel
import paging.ErrorPage
import paging.PagingError

class PageErrorViewHolder(
    private val errorPage: ErrorPage,
    pagingConfig: PagingConfig,
    pvm: PagingViewModel<*>,
) : AbstractViewHolder<Any?>(errorPage.view) {

    init {
        val clickListener: (View) -> Unit = { _ ->
            val type = if (pagingConfig.startForward) 4 else 3
            pvm.loadPage(type, "TouchToRetry#Page")
            bindingAdapter?.notifyDataSetChanged()
        }
        errorPage.retryViews.forEach {
            it.setOnClickListener(View.OnClickListener(clickListener))
        }
    }

    override fun bind(data: Any?, adapterPos: Int, posInList: Int) {
        (data as? PagingError)?.let(errorPage::showError)
    }

    override fun attachTo(parent: ViewGroup) {
        errorPage.bind(this, parent)
    }
}
