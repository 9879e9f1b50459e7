/*
 * A page source with no items: it returns null items and never reports more pages.
 */
package com.oplus.common.paging.impl

import com.oplus.common.paging.PagingItem
import paging.PageListSource

object EmptyPageList : PageListSource<PagingItem> {

    override fun getItems(): MutableList<PagingItem>? = null

    override fun hasMore(): Boolean = false
}
