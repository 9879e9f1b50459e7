/*
 * Predicate over a card's data, which may be null, and its position.
 */
package com.oplus.common.card.interfaces

fun interface CardFilter {
    fun filter(data: CardData?, position: Int): Boolean
}
