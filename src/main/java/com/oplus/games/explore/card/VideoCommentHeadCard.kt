package com.oplus.games.explore.card

import com.oplus.common.card.interfaces.CardData

/** The head of a video's comment list: the order it shows ([sortType] 0 popular, 1 latest), which its tap switches. */
class VideoCommentHeadCard(val sortType: Int) : CardData {
    override fun getIndex(): Int = 1048593
}
