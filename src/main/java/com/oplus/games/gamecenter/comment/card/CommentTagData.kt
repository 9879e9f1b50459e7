package com.oplus.games.gamecenter.comment.card

import com.oplus.common.card.interfaces.CardData

/** The tag row of a review list: the tags' labels by id, and the selected tag's id. */
class CommentTagData(val tags: Map<Int, String>?, val selectedTagId: Int) : CardData {
    override fun getIndex(): Int = CommentCardFactory.TYPE_COMMENT_TAG
}
