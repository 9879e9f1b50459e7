/*
 * Adapts a paging view model's data operator to the PageStore callbacks, turning the position each
 * operation reports into a boolean or casting the item it returns. A position of -1 is read as
 * absent or failed. The add methods call straight through, while removal is posted to the main
 * looper, so its callback runs later on that thread.
 */
package com.oplus.common.paging.impl

import android.os.Handler
import android.os.Looper
import com.oplus.common.paging.PageStore
import com.oplus.common.paging.PagingItem
import com.oplus.common.paging.viewmodel.PagingViewModel

class PagingDataOperatorImpl(vm: PagingViewModel<*>) : PageStore {
    private val dataOperator = vm.dataOperator

    override fun <KEY> contains(key: KEY, block: (exists: Boolean) -> Unit) {
        dataOperator.contains(key) { (position, _) ->
            block.invoke(position != -1)
        }
    }

    override fun <KEY, T : PagingItem> load(key: KEY, block: (data: T?) -> Unit) {
        dataOperator.load(key) { (_, data) ->
            block.invoke(data as? T)
        }
    }

    override fun <KEY, T : PagingItem> store(key: KEY, data: T, block: (success: Boolean) -> Unit) {
        // Storing goes through replaceData, and success is reported only when it yields a position
        // other than -1.
        dataOperator.replaceData(key, data) { (position, _) ->
            block.invoke(position != -1)
        }
    }

    // 以下为直接访问UI视图数据方法
    fun <T : PagingItem> addData(data: T, head: Boolean) {
        dataOperator.addData(data, head)
    }

    /** Drops the item that [key] names, on the main thread, then tells [block] whether it was there. */
    fun <KEY> removeItem(key: KEY, block: (removed: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            dataOperator.removeData(key) { (position, _) -> block.invoke(position != -1) }
        }
    }

    fun <T : PagingItem> addDataList(data: List<T>, head: Boolean) {
        dataOperator.addDataList(data, head)
    }
}
