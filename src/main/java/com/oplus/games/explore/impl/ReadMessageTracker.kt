/*
 * Tracks read message ids in a sorted in-memory list, loaded lazily from preferences. After each
 * addition the whole list is saved back as one '|'-joined string. isMessageRead counts an id as
 * read if binary search finds it, or if its creation time is in the future or more than 14 days
 * ago. Binary search depends on the list staying in string sort order, and every change re-sorts
 * it.
 */
package com.oplus.games.explore.impl

import android.content.Context
import com.oplus.games.utils.ExplorePrefs
import java.util.Collections

object ReadMessageTracker {

    /**
     * 7*24*3600*1000 = 604,800,000 fits in Int before the Long multiply, giving 1,209,600,000 ms.
     */
    private const val TIME_DEFAULT_READ: Long = 7 * 24 * 3600 * 1000 * 2L      // 14天前的都已读
    /**
     * An empty list means not yet loaded. Loading always adds at least one entry, the "0"
     * placeholder, so it runs once.
     */
    private val mReadMsgIds: MutableList<String> = ArrayList()

    private fun loadReadMsgIds(context: Context) {
        val read = ExplorePrefs.getAllReadMsgIds(context)
        if (read.isNullOrEmpty()) {
            mReadMsgIds.add("0")
            return
        }
        // For example, "a|c|b" becomes [a, c, b], which sort() turns into [a, b, c] for binary
        // search.
        val msgIds = read.split("|")
        if (msgIds.isEmpty() || (msgIds.size == 1 && msgIds[0] == "")) {
            mReadMsgIds.add("0")
            return
        }

        msgIds.forEach { mReadMsgIds.add(it) }
        mReadMsgIds.sort()
    }

    /**
     * 14天前的都已读
     */
    fun isMessageRead(context: Context, id: String, createTime: Long): Boolean {
        if (mReadMsgIds.size == 0) {
            loadReadMsgIds(context)
        }

        if (Collections.binarySearch(mReadMsgIds, id) >= 0) {
            return true
        }

        // Example: a message created 15 days ago gives d ≈ 1,296,000,000, which exceeds the limit,
        // so it counts as read.
        val d = System.currentTimeMillis() - createTime
        // 合法时间外的都已读
        return (d < 0 || d > TIME_DEFAULT_READ)
    }

    fun addReadIds(context: Context, ids: List<String>) {
        if (mReadMsgIds.size == 0) {
            loadReadMsgIds(context)
        }

        if (ids.isEmpty()) {
            return
        }

        for (id in ids) {
            // When an id is absent, binarySearch returns -(insertion point)-1. For [a, c] and id b
            // it returns -2, so b is inserted at 1. Ids already present are skipped.
            val index = Collections.binarySearch(mReadMsgIds, id)
            if (index < 0) {
                mReadMsgIds.add(-index - 1, id)
            }
        }

        // mReadMsgIds 最大值设置
        if (mReadMsgIds.size > 1000) {
            // Removes size-999 entries from the front, the smallest in sort order. 1005 entries
            // lose 6 and leave 999.
            for (i in 999 until mReadMsgIds.size) {
                mReadMsgIds.removeAt(0)
            }
        }

        mReadMsgIds.sort()
        val buffer = StringBuilder()
        for (item in mReadMsgIds) {
            buffer.append(item).append("|")
        }
        // Drops the trailing '|'. The list is never empty here because loading leaves at least one
        // entry.
        buffer.deleteCharAt(buffer.length - 1)

        val allReadMsgIds = buffer.toString()
        ExplorePrefs.setAllReadMsgIds(context, allReadMsgIds)
    }

    fun addReadId(context: Context, id: String) {
        if (mReadMsgIds.size == 0) {
            loadReadMsgIds(context)
        }

        if (Collections.binarySearch(mReadMsgIds, id) >= 0) {
            return
        }

        // mReadMsgIds 最大值设置
        if (mReadMsgIds.size > 1000) {
            for (i in 999 until mReadMsgIds.size) {
                mReadMsgIds.removeAt(0)
            }
        }

        // Trimming runs before the add, so the list can end with 1000 entries. Appending and then
        // sorting keeps the order.
        mReadMsgIds.add(id)
        mReadMsgIds.sort()

        val buffer = StringBuilder()
        for (item in mReadMsgIds) {
            buffer.append(item).append("|")
        }
        buffer.deleteCharAt(buffer.length - 1)

        val allReadMsgIds = buffer.toString()
        ExplorePrefs.setAllReadMsgIds(context, allReadMsgIds)
    }
}
