/*
 * Launches a coroutine that runs onRequest on the IO dispatcher, then passes its value to onResult
 * back in the scope's context.
 */
package com.oplus.games.core.global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun <T> CoroutineScope.request(
    crossinline onRequest: suspend () -> T,
    crossinline onResult: (T) -> Unit,
    noinline onError: ((Exception) -> Unit)? = null
) {
    launch {
        try {
            withContext(Dispatchers.IO) {
                onRequest()
            }.let { onResult(it) }
        } catch (e: Exception) {
            // Errors from onRequest or from onResult land here; without onError they are dropped.
            onError?.invoke(e)
        }
    }
}
