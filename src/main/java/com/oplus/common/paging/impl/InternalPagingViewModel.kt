/*
 * Paging view model that hands data checks and page-loader creation to a PagingAdapter held only
 * weakly. Until setDelegateCallback is called, or after the adapter is collected, containsData
 * returns false and requestPage returns EmptyPageList.
 */
package com.oplus.common.paging.impl

import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingItem
import com.oplus.common.paging.viewmodel.PagingViewModel
import com.oplus.common.paging.viewmodel.PagingViewModelConfig
import java.lang.ref.WeakReference
import paging.PageListSource

internal class InternalPagingViewModel(
    pagingConfig: PagingViewModelConfig
) : PagingViewModel<PagingItem>(pagingConfig) {

    private var delegateCallbackRef: WeakReference<PagingAdapter>? = null

    override fun <KEY> containsData(
        key: KEY,
        data: PagingItem
    ): Boolean {
        // Every data check is answered by the adapter's isDataValid; with no adapter the data is
        // treated as absent.
        return delegateCallbackRef?.get()?.isDataValid(key,data) ?: false
    }

    override fun requestPage(
        pageStart: Int,
        pageSize: Int,
        forward: Boolean
    ): PageListSource<PagingItem> {
        var result = delegateCallbackRef
            ?.get()
            ?.createLoader<PagingItem>(pageStart,pageSize,forward)
        if(result == null){
            result = EmptyPageList
        }
        return result
    }

    fun setDelegateCallback(cb: PagingAdapter){
        this.delegateCallbackRef = WeakReference(cb)
    }
}
