package com.oplus.games.core.global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app's coroutine scope on the main thread, for list changes that outlive the row that asked. */
object AppCoroutineScope {
    val scope: CoroutineScope = MainScope()
}
