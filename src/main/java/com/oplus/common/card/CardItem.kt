package com.oplus.common.card

import com.oplus.common.card.interfaces.CardData

/** A card of the given type (card code) with its payload. */
open class CardItem @JvmOverloads constructor(cardType: Int, open val data: Any? = null) : CardData {

    private var index = cardType

    override fun getIndex(): Int = index

    override fun setIndex(index: Int) {
        this.index = index
    }
}
