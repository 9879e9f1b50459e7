package com.oplus.games.card

import com.oplus.common.card.CardItem

/**
 * A list's title card: the text, or a string resource when the text is empty, and the same for
 * its detail line. The rank list's title card is type 1048985 (the expandable hint).
 */
class CardTitle(
    val title: String,
    val titleRes: Int,
    val detail: String,
    val detailRes: Int,
    type: Int = 1048834
) : CardItem(type)
