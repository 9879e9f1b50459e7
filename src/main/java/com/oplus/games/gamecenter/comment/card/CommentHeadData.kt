package com.oplus.games.gamecenter.comment.card

import com.oplus.common.card.interfaces.CardData

/** The head row of a review list, with its sort button. */
class CommentHeadData : CardData {
    override fun getIndex(): Int = CommentCardFactory.TYPE_COMMENT_HEAD
}
