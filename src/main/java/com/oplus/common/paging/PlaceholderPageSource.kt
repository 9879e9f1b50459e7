/*
 * Acts as a paging adapter that must never load. Both overrides throw IllegalStateException, so
 * reaching either fails fast instead of returning data.
 */
package com.oplus.common.paging

import paging.PageListSource

/**
 * 占位数据源，此data source永远不会执行请求数据方法
 */
internal class PlaceholderPageSource : PagingAdapter() {

    override fun <T : PagingItem> createLoader(
        pageStart: Int, pageSize: Int, forward: Boolean
    ): PageListSource<T> {
        throw IllegalStateException("Should never be called.")
    }

    override fun <KEY> isDataValid(key: KEY, data: PagingItem): Boolean {
        throw IllegalStateException("Should never be called.")
    }
}
