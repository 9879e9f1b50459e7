/*
 * Takes a one-time snapshot of another PageListSource (its items, error, next/previous flags and
 * page indices) and serves those values from its getters, so later changes in the wrapped source
 * are not seen. While copying, it corrects sources that return null items but still report more
 * pages: debug builds throw, and release builds print a stack trace and clear the flag. A page
 * index that is not Int.MIN_VALUE under null items is logged in debug builds and reset to
 * Int.MIN_VALUE in release builds.
 */
package com.oplus.common.paging.viewmodel

import com.oplus.common.card.CardConstants
import com.oplus.common.paging.PagingGlobals
import paging.PageListSource
import paging.PagingError

/**
 * Used to adjust the input [PageListSource]
 */
internal class PagingState2<T>(source: PageListSource<T>) : PageListSource<T> {
    private var hasNextPage: Boolean = false
    private var hasPrevPage: Boolean = false
    /**
     * May stay null; the init block then brings the flags and indices into line with there being
     * no page.
     */
    private val pagingResult: List<T>?
    private val error: PagingError = source.getError()
    private var nextPageIndex: Int
    private var prevPageIndex: Int


    init {
        @Suppress("UNCHECKED_CAST")
        pagingResult = source.getItems() as List<T>?
        hasNextPage = source.hasMore()
        hasPrevPage = source.hasPrev()
        nextPageIndex = source.getNextPageIndex()
        prevPageIndex = source.getPrevPageIndex()

        // Example, release build: null items, hasMore true, next index 3 gives hasNextPage false
        // and nextPageIndex Int.MIN_VALUE.
        if (pagingResult == null) {
            if (hasNextPage) {
                if (CardConstants.DEBUG) {
                    throw RuntimeException("Unexpected implementation: getPagingResult() returns null, but hasNextPage() returns true.")
                } else {
                    Throwable("Unexpected implementation: getPagingResult() returns null, but hasNextPage() returns true. Force hasNextPage = false").printStackTrace()
                }
                hasNextPage = false
            }
            // Checked even when hasNextPage was already false. In debug builds the index is only
            // logged and keeps its value.
            if (nextPageIndex != Int.MIN_VALUE) {
                if (CardConstants.DEBUG) {
                    PagingGlobals.logger?.e(
                        "PagingController",
                        "Unexpected implementation: getPagingResult() returns null, but nextPagingIndex() != INVALID_PAGING_INDEX"
                    )
                } else {
                    nextPageIndex = Int.MIN_VALUE
                }
            }
        }
        if (pagingResult == null && hasPrevPage) {
            if (CardConstants.DEBUG) {
                throw RuntimeException("Unexpected implementation: getPagingResult() returns null, but hasPrevPage() returns true.")
            } else {
                Throwable("Unexpected implementation: getPagingResult() returns null, but hasPrevPage() returns true. Force hasPrevPage = false").printStackTrace()
            }
            hasPrevPage = false
            // Unlike the next-page branch, this check runs only when hasPrevPage was true. With
            // null items, hasPrev false and prev index 5, the index stays 5.
            if (prevPageIndex != Int.MIN_VALUE) {
                if (CardConstants.DEBUG) {
                    PagingGlobals.logger?.e(
                        "PagingController",
                        "Unexpected implementation: getPagingResult() returns null, but prevPagingIndex() != INVALID_PAGING_INDEX"
                    )
                } else {
                    prevPageIndex = Int.MIN_VALUE
                }
            }
        }
    }

    override fun getError(): PagingError = error

    override fun getNextPageIndex(): Int = nextPageIndex

    override fun getPrevPageIndex(): Int = prevPageIndex

    override fun hasMore(): Boolean = hasNextPage

    override fun hasPrev(): Boolean = hasPrevPage

    override fun getItems(): List<T>? = pagingResult

}
