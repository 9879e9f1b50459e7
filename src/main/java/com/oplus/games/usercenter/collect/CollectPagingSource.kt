/*
 * Loads the user's collected items page by page for the Paging library. Each load turns a 1-based
 * page key into a fetch offset, calls DomainApiProxy, and has the subclass map the response into
 * items. A null response, a non-success status, missing data or a thrown exception all end as
 * LoadResult.Error. Subclasses supply only the collect type and the mapping.
 */
package com.oplus.games.usercenter.collect

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.heytap.global.community.dto.enums.ResponseStatusEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.CollectDto
import com.oplus.games.explore.remote.DomainApiProxy
import format.GsonUtil
import logging.Logger2

abstract class CollectPagingSource<T : Any> : PagingSource<Int, T>() {
    private val TAG = javaClass.simpleName

    companion object {
        private const val UNSPLASH_STARTING_PAGE_INDEX = 1
        private const val PAGE_SIZE = 10
    }

    abstract fun toItems(dto: CollectDto?): List<T>?
    abstract val type: Int

    /**
     * Returning null makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val pageIndex = params.key ?: UNSPLASH_STARTING_PAGE_INDEX
            // Page keys start at 1, so page 3 fetches offset (3 - 1) * 10 = 20 with a limit of 10.
            val collectDto: ResponseDto<CollectDto?>? =
                DomainApiProxy.fetchCollectSuspend(type, (pageIndex - 1) * PAGE_SIZE, PAGE_SIZE)
            if (collectDto != null) {
                Logger2.debug(TAG, "load: ${GsonUtil.instance.toJson(collectDto)}")
                val isSuccess = collectDto.status == ResponseStatusEnum.SUCCESS.code
                val data = if (isSuccess) collectDto.data else null
                // A null from toItems also throws here, and the catch below turns it into an
                // Error.
                val items = data?.let { toItems(it) } ?: throw NullPointerException("data is null")
                // Paging stops only on an empty page, so a short page of 4 items still requests
                // one more page.
                LoadResult.Page(
                    data = items,
                    prevKey = if (pageIndex == UNSPLASH_STARTING_PAGE_INDEX) null else pageIndex - 1,
                    nextKey = if (items.isEmpty()) null else pageIndex + 1
                )
            } else {
                LoadResult.Error(NullPointerException("data is null"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
