package com.oplus.common.paging.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oplus.common.paging.PagingGlobals
import com.oplus.common.paging.PagingItem
import paging.PageListSource
import paging.PagingError
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds a paged list and loads its pages off the main thread.
 *
 * Load types: 3 the page before the loaded ones (top), 4 the page after them (bottom).
 * Paging status of each end: 0 not loaded, 1 loading, 2 no more pages, 3 more pages to load,
 * 4 ended on an empty page, 5 the last load failed.
 * Content type of the list: 1 first load, 2 empty, 3 error, 4 items.
 */
abstract class PagingViewModel<T : PagingItem>(val config: PagingViewModelConfig) : ViewModel() {

    companion object {
        const val LOAD_BEFORE = 3
        const val LOAD_AFTER = 4

        const val STATUS_INITIAL = 0
        const val STATUS_LOADING = 1
        const val STATUS_NO_MORE = 2
        const val STATUS_IDLE = 3
        const val STATUS_EMPTY = 4
        const val STATUS_ERROR = 5

        const val CONTENT_LOADING = 1
        const val CONTENT_EMPTY = 2
        const val CONTENT_ERROR = 3
        const val CONTENT_ITEMS = 4

        private const val TAG = "PagingViewModel"
        private val executor: ExecutorService = Executors.newCachedThreadPool()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The loaded items, in list order. Read and changed on the main thread only. */
    val items: MutableList<T> = mutableListOf()

    var beforePagingState: Int = STATUS_INITIAL
        private set
    var afterPagingState: Int = STATUS_INITIAL
        private set
    var hasMoreBefore: Boolean = false
        private set
    var hasMoreAfter: Boolean = true
        private set
    var contentType: Int = CONTENT_LOADING
        private set

    /** The error of the last failed load, shown by the error page. */
    var lastError: PagingError? = null
        private set

    private var nextIndex = config.pageStartIndex
    private var prevIndex = config.pageStartIndex - 1
    private var generation = 0

    private val changes = MutableLiveData<Int>(0)

    /** Bumped on every change of the items or of a paging status. */
    val changed: LiveData<Int> get() = changes

    val dataOperator = DataOperator()

    /** Loads one page; runs on a worker thread. */
    abstract fun requestPage(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<T>

    /** Whether [data] is the item that [key] names. */
    abstract fun <KEY> containsData(key: KEY, data: T): Boolean

    fun isLoadingTop(): Boolean = beforePagingState == STATUS_LOADING

    fun isLoadingBottom(): Boolean = afterPagingState == STATUS_LOADING

    fun isLoading(): Boolean = isLoadingTop() || isLoadingBottom()

    fun getTopStatus(): Int = beforePagingState

    fun getBottomStatus(): Int = afterPagingState

    fun hasMoreTop(): Boolean = hasMoreBefore

    fun hasMoreBottom(): Boolean = hasMoreAfter

    fun setContentType(type: Int) {
        contentType = type
    }

    /** Drops the loaded pages; the list shows its loading page and loads the first page again. */
    fun reset() {
        generation++
        items.clear()
        nextIndex = config.pageStartIndex
        prevIndex = config.pageStartIndex - 1
        beforePagingState = STATUS_INITIAL
        afterPagingState = STATUS_INITIAL
        hasMoreBefore = false
        hasMoreAfter = true
        lastError = null
        contentType = CONTENT_LOADING
        notifyChanged()
    }

    /** Starts loading the page before (3) or after (4) the loaded ones, unless that end is busy. */
    fun loadPage(type: Int, reason: String) {
        val forward = type == LOAD_AFTER
        if (forward && afterPagingState == STATUS_LOADING || !forward && beforePagingState == STATUS_LOADING) {
            return
        }
        if (PagingGlobals.DEBUG) PagingGlobals.logger?.i(TAG, "loadPage type=$type reason=$reason")
        val pageStart = if (forward) nextIndex else prevIndex
        setStatus(forward, STATUS_LOADING)
        notifyChanged()
        val started = generation
        executor.execute {
            val page: PageListSource<T> = try {
                PagingState2(requestPage(pageStart, config.pageSize, forward))
            } catch (e: Exception) {
                object : PageListSource<T> {
                    override fun getError() = PagingError(PagingError.TYPE_UNEXPECTED, e.message, e)
                }
            }
            mainHandler.post {
                if (started == generation) onPageLoaded(page, forward, pageStart)
            }
        }
    }

    private fun onPageLoaded(page: PageListSource<T>, forward: Boolean, pageStart: Int) {
        val list = page.getItems()
        if (list == null) {
            lastError = page.getError()
            setStatus(forward, STATUS_ERROR)
            notifyChanged()
            return
        }
        lastError = null
        if (forward) {
            items.addAll(list)
            hasMoreAfter = page.hasMore() && list.isNotEmpty()
            nextIndex = page.getNextPageIndex().takeIf { it != PageListSource.INVALID_PAGING_INDEX } ?: (pageStart + 1)
            if (beforePagingState == STATUS_INITIAL) {
                hasMoreBefore = page.hasPrev()
                beforePagingState = if (hasMoreBefore) STATUS_IDLE else STATUS_NO_MORE
            }
        } else {
            items.addAll(0, list)
            hasMoreBefore = page.hasPrev() && list.isNotEmpty()
            prevIndex = page.getPrevPageIndex().takeIf { it != PageListSource.INVALID_PAGING_INDEX } ?: (pageStart - 1)
        }
        val more = if (forward) hasMoreAfter else hasMoreBefore
        setStatus(forward, if (more) STATUS_IDLE else if (list.isEmpty()) STATUS_EMPTY else STATUS_NO_MORE)
        notifyChanged()
    }

    private fun setStatus(forward: Boolean, status: Int) {
        if (forward) afterPagingState = status else beforePagingState = status
    }

    private fun notifyChanged() {
        changes.value = (changes.value ?: 0) + 1
    }

    override fun onCleared() {
        generation++
    }

    /** Finds, reads, replaces, removes and adds loaded items; callbacks get (position, item), -1 if absent. */
    inner class DataOperator {

        private fun <KEY> find(key: KEY): Pair<Int, T?> {
            val index = items.indexOfFirst { containsData(key, it) }
            return if (index < 0) Pair(-1, null) else Pair(index, items[index])
        }

        fun <KEY> contains(key: KEY, block: (Pair<Int, T?>) -> Unit) {
            block(find(key))
        }

        fun <KEY> load(key: KEY, block: (Pair<Int, T?>) -> Unit) {
            block(find(key))
        }

        @Suppress("UNCHECKED_CAST")
        fun <KEY> replaceData(key: KEY, data: PagingItem, block: (Pair<Int, T?>) -> Unit) {
            val found = find(key)
            if (found.first >= 0) {
                items[found.first] = data as T
                notifyChanged()
            }
            block(found)
        }

        fun <KEY> removeData(key: KEY, block: (Pair<Int, T?>) -> Unit) {
            val found = find(key)
            if (found.first >= 0) {
                items.removeAt(found.first)
                notifyChanged()
            }
            block(found)
        }

        @Suppress("UNCHECKED_CAST")
        fun <D : PagingItem> addData(data: D, head: Boolean) {
            if (head) items.add(0, data as T) else items.add(data as T)
            notifyChanged()
        }

        @Suppress("UNCHECKED_CAST")
        fun <D : PagingItem> addDataList(data: List<D>, head: Boolean) {
            if (head) items.addAll(0, data as List<T>) else items.addAll(data as List<T>)
            notifyChanged()
        }
    }
}
