package com.oplus.common.card

import com.oplus.common.card.interfaces.CardData

/** A card of the given type (card code) with its payload. */
open class CardItem @JvmOverloads constructor(cardType: Int, open val data: Any? = null) : CardData {

    private var index = cardType

    /** [data] under the names the inbox holders read. */
    val content: Any? get() = data
    val item: Any? get() = data

    /** [data] under the name the profile's and the rank list's holders read. */
    val payload: Any? get() = data

    override fun getIndex(): Int = index

    override fun setIndex(index: Int) {
        this.index = index
    }
}
