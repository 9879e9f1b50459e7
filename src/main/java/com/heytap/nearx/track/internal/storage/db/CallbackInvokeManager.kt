/*
 * Keeps callbacks in two concurrent maps under generated integer keys, one map for no-argument
 * callbacks and one for callbacks that take a value. A caller adds a callback, passes only the
 * returned key along, and later retrieves it by that key. Retrieval removes the entry, so a key
 * yields its callback once and later lookups return null.
 */
package com.heytap.nearx.track.internal.storage.db

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class CallbackInvokeManager {
    private val callbackMap = ConcurrentHashMap<Int, () -> Unit>()

    private val callbackArgumentMap = ConcurrentHashMap<Int, (Any?) -> Unit>()

    /**
     * A fixed seed of 23 gives the same sequence of offsets on every run.
     */
    private val random = Random(23)

    fun <T> removeCallbackArgument(key: Int): ((T?) -> Unit)? {
        val callback = callbackArgumentMap.get(key)
        callback?.let {
            callbackArgumentMap.remove(key)
        }

        // The argument type is erased at runtime, so this cast does not check T.
        return callback as ((T?) -> Unit)?
    }

    fun removeCallback(key: Int): (() -> Unit)? {
        val callback = callbackMap.get(key)
        callback?.let {
            callbackMap.remove(key)
        }

        return callback
    }

    // The key is the callback's hash code plus a random offset; -1 when there is no callback.
    fun <T> addCallbackArgument(callback: ((T) -> Unit)?): Int {
        return callback?.let {
            var key = it.hashCode() + random.nextInt(10000)
            // putIfAbsent returns the existing entry when the key is taken, so the loop draws a
            // new offset until a free key is stored.
            while (callbackArgumentMap.putIfAbsent(key, it as (Any?) -> Unit) != null) {
                key = it.hashCode() + random.nextInt(10000)
            }
            key
        } ?: -1
    }

    fun addCallback(callback: (() -> Unit)?): Int {
        return callback?.let {
            var key = it.hashCode() + random.nextInt(10000)
            // Adding the same lambda twice stores it under two different keys.
            while (callbackMap.putIfAbsent(key, it) != null) {
                key = it.hashCode() + random.nextInt(10000)
            }
            key
        } ?: -1
    }
}
