package com.oplus.games.core.utils

/** Null-safe checks on lists. */
object ListUtils {

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
