package com.oplus.common.card.interfaces

import android.os.Bundle

/**
 * An item of a card list. Its index is the card code (the view type the card's holder factory
 * makes a holder for); a tab's data also carries the fragment's arguments.
 */
interface CardData {

    fun getIndex(): Int = -1

    fun setIndex(index: Int) {}

    /** The card type; the card code unless the data sets its own. */
    var dataType: Int
        get() = getIndex()
        set(_) {}

    val type: Int
        get() = dataType

    val expBundle: Bundle?
        get() = null
}
