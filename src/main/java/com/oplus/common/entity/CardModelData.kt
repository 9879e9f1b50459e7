package com.oplus.common.entity

import com.oplus.common.card.interfaces.CardData

/** A loaded batch of cards: appended to the shown ones ([isAdd]) or replacing them, above them when [isUpward]. */
data class CardModelData @JvmOverloads constructor(
    val data: List<CardData>,
    val isAdd: Boolean = false,
    val isUpward: Boolean = false,
) {
    val isAddToUpward: Boolean get() = isUpward
}
