/*
 * Each call builds a fresh two-element IntArray filled with zeros.
 */
package com.oplus.games.explore.card

internal object IntArrayFactory : () -> IntArray {
    override fun invoke(): IntArray {
        return IntArray(2)
    }
}
