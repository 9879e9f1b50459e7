/*
 * Maps a comment-list view type to a card view holder. The head, tag, item, empty, end and reply
 * types each get their own layout and holder. Any other type, including TYPE_PUBLISH, is passed on
 * to SimpleCardViewHolderFactory.
 */
package com.oplus.games.gamecenter.comment.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.CardViewInflater
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.games.card.SimpleCardViewHolderFactory
import com.oplus.games.explore.R

object CommentCardFactory : CardViewHolderFactory {

    /**
     * createViewHolder matches these types by exact value, so each id must stay distinct.
     */
    const val TYPE_PUBLISH = 0x10
    const val TYPE_PUBLISH_REPLY = 0x20

    const val TYPE_COMMENT_HEAD = 0x30
    const val TYPE_COMMENT_TAG = 0x40
    const val TYPE_COMMENT_ITEM = 0x50
    const val TYPE_COMMENT_EMPTY = 0x60
    const val TYPE_COMMENT_END = 0x70

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        return when (viewType) {
            TYPE_COMMENT_HEAD -> CommentHeadHolder(CardViewInflater.instance.inflate(R.layout.exp_item_game_comment_head, parent.context))
            TYPE_COMMENT_TAG -> CommentTagHolder(CardViewInflater.instance.inflate(R.layout.exp_item_game_comment_tag, parent.context))
            // Unlike the other branches, this one inflates with LayoutInflater and a null root. As
            // a result, the layout_ parameters on the layout's own root are not applied when the
            // view is created.
            TYPE_COMMENT_ITEM -> CommentItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.exp_item_game_comment, null))
            TYPE_COMMENT_EMPTY -> CommonEmptyHolder(CardViewInflater.instance.inflate(R.layout.exp_item_game_comment_empty, parent.context))
            TYPE_COMMENT_END -> EmptyCardView(CardViewInflater.instance.inflate(R.layout.exp_item_game_comment_end, parent.context))
            TYPE_PUBLISH_REPLY -> PublishReplyHolder(CardViewInflater.instance.inflate(R.layout.exp_item_publish_reply, parent.context))
            else -> SimpleCardViewHolderFactory.createViewHolder(parent, viewType)
        }
    }
}
