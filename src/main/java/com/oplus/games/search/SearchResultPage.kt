/*
 * Wraps one search response page and its error for paging. Items are the mapped results with
 * non-game entries dropped. More pages exist only when the item list is non-null and isEnd is
 * false.
 */
package com.oplus.games.search

import com.heytap.global.games.search.dto.res.SearchResultDto
import com.oplus.games.search.data.BaseSearchData
import com.oplus.games.search.data.SearchGameData
import paging.PageListSource
import paging.PagingError

class SearchResultPage(
    val data: SearchResultDto?,
    private val pagingError: PagingError?
) : PageListSource<BaseSearchData> {

    override fun getItems(): MutableList<SearchGameData>? = data?.searchItemDtos?.mapNotNull {
        it.transform() as? SearchGameData
    }?.toMutableList()

    override fun hasMore(): Boolean = data?.searchItemDtos != null && !data.isEnd

    override fun getError(): PagingError {
        // With no error given, the interface default is returned.
        return pagingError ?: super.getError()
    }
}
