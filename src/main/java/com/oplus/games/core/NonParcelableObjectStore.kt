/*
 * Keeps arbitrary objects in memory under integer ids so a caller can hand over just the id and
 * another caller can retrieve the object once. Offering a value takes a new id from an atomic
 * counter, stores the pair under a lock on this object, and launches a background coroutine that
 * deletes the entry after the timeout, which is 2000 ms by default. take removes and returns the
 * value if it is still present. A second take, or a take after the timeout, returns null.
 */
package com.oplus.games.core

import androidx.collection.SparseArrayCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

object NonParcelableObjectStore {
    private const val logTag = "NonParcelableObjectStore"

    private const val defaultTimeoutMillis: Long = 2000

    /**
     * Ids start at 1 because incrementAndGet runs before the value is used, and concurrent callers
     * each get a different id.
     */
    private val objectIdGenerator = AtomicInteger(0)

    private val storeArray = SparseArrayCompat<Any>()

    /**
     * Only called while the expiry coroutine holds the lock, so the loop sees a consistent array.
     */
    private fun dumpStoredObjects() {
        Logger2.d(logTag, "dump() begins, total ${storeArray.size()} objects")
        for (index in 0 until storeArray.size()) {
            Logger2.d(logTag, "key = ${storeArray.keyAt(index)}, value = ${storeArray.valueAt(index)}")
        }
    }

    fun offer(value: Any): Int {
        return offerWithTimeout(value, defaultTimeoutMillis)
    }

    /**
     * 保存指定的对象，超时后自动移除
     * @return 该对象对应的 id
     */
    fun offerWithTimeout(value: Any, timeoutMillis: Long): Int {
        // A zero or negative timeout throws IllegalArgumentException.
        require(timeoutMillis > 0) {
            "timeout must > 0"
        }

        // first, take an id
        val objectId: Int = objectIdGenerator.incrementAndGet()

        // put the object together with its id into the store
        synchronized(this) {
            storeArray.put(objectId, value)
        }

        // launch a coroutine to remove it in the future
        GlobalScope.launch(Dispatchers.Default) {
            // wait for the timeout
            delay(timeoutMillis)

            // remove it
            synchronized(this@NonParcelableObjectStore) {
                // If the value was already taken, removing a missing id does nothing.
                storeArray.remove(objectId)
                if (Logger2.isEnabled) {
                    dumpStoredObjects()
                }
            }
        }

        return objectId
    }

    /**
     * 提取并删除指定 id 对应的对象
     */
    fun take(objectId: Int): Any? {
        // Lookup and removal share one lock, so two concurrent takes cannot both receive the
        // value.
        synchronized(this) {
            val index = storeArray.indexOfKey(objectId)
            if (index >= 0) {
                val value = storeArray.valueAt(index)
                storeArray.removeAt(index)
                return value
            }
        }

        return null
    }
}
