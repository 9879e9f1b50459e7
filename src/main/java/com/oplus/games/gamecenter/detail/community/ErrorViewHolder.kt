/*
 * Holds a CommonErrorPageView as a RecyclerView row for a paging error.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.view.CommonErrorPageView
import paging.PagingError

class ErrorViewHolder(
    val pagingErrorView: CommonErrorPageView
) : RecyclerView.ViewHolder(pagingErrorView) {

    fun bindPagingError(pagingError: PagingError?) {
        // A null error leaves the view unchanged.
        pagingError?.let {
            pagingErrorView.showPagingError(pagingError)
        }
    }
}
