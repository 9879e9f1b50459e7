/*
 * Attaches the RecyclerView through a PagingAdapter. Its loader creation is handed to the caller's
 * lambda with page start, page size and direction unchanged.
 */
package com.oplus.games.ext

import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import paging.PageListSource

fun <T> PagingController.attachPaging(
    rv: RecyclerView,
    loadAction: (pageStart: Int, pageSize: Int, forward: Boolean) -> PageListSource<T>,
) {
    attach(rv, object : PagingAdapter() {
        override fun <T: PagingItem> createLoader(
            pageStart: Int,
            pageSize: Int,
            forward: Boolean
        ): PageListSource<T> {
            // The cast assumes loadAction yields the item type the adapter asks for.
            return loadAction.invoke(pageStart, pageSize, forward) as PageListSource<T>
        }
    })
}
