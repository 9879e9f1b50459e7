/*
 * Returns a new zero-filled two-element IntArray on every call.
 */
package com.oplus.games.explore.card

internal object HeadIntArrayFactory : () -> IntArray {
    override fun invoke(): IntArray {
        return IntArray(2)
    }
}
