/*
 * Supplies a delay as a Long through a single getDelay method.
 */
package com.oplus.games.explore.youtube

interface FlingDelayProvider {
    fun getDelay(): Long
}
