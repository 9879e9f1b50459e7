/*
 * Base class that a subclass extends to supply view holders and page loaders for a paged list. The
 * start, stop and bind hooks do nothing by default.
 */
package com.oplus.common.paging

import android.view.ViewGroup
import com.oplus.common.paging.vh.AbstractViewHolder
import paging.PageListSource

open class PagingAdapter {
    open fun onStart() {

    }

    open fun <T> onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T> {
        TODO("Must be implemented")
    }

    open fun onBindViewHolder(avh: AbstractViewHolder<*>) {

    }

    open fun <KEY> isDataValid(key: KEY, data: PagingItem): Boolean {
        // Returns false for every key and item unless a subclass overrides it.
        return false
    }

    open fun <T : PagingItem> createLoader(
        pageStart: Int,
        pageSize: Int,
        forward: Boolean,
    ): PageListSource<T> {
        TODO("Must be implemented")
    }

    open fun onStop() {

    }
}
