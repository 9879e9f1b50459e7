/*
 * Supplies a default log tag equal to the implementing class's simple name.
 */
package com.oplus.games.core.utils

/**
 * **Tag Provider**
 *
 */
interface TagProvider {
    val TAG: String
        get() = javaClass.simpleName
}
