package com.oplus.games.usercenter.collect.posts

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [PageRequestViewModel] in postThen: runs the given
 * runnable and then the callback.
 */
internal class PostThenCoroutine(
    private val runnable: Runnable,
    private val callback: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runnable.run()
        // Runs only after run() returns; an exception from the runnable skips the callback.
        callback()
    }
}
