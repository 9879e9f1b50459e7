/*
 * Wraps comment, reply and thread objects in their matching MoreItem type; any other input,
 * including null, yields null.
 */
package com.oplus.games.more

import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.comment.card.CommentReplyData

class MoreItemConverter : Converter<Any, MoreItem> {
    override fun convert(inData: Any?): MoreItem? {
        return when (inData) {
            is CommentData -> CommentMoreItem(inData)
            is CommentReplyData -> ReplyMoreItem(inData)
            is ThreadDto -> ThreadMoreItem(inData)
            else -> null
        }
    }

}
