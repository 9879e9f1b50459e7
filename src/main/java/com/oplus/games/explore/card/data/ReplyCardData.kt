package com.oplus.games.explore.card.data

import com.heytap.global.community.dto.res.UserDto
import com.heytap.global.community.dto.res.userspace.UserActionDto
import com.oplus.common.card.PagingCard

/**
 * One row of a user's activity list, drawn by the card registered for its code (10002 reviews,
 * 10003 posts, 10004 game replies, 10005 article replies).
 */
class ReplyCardData(private val cardCode: Int, val actionData: ReplyActionData?) : PagingCard {
    override fun getCardCode(): Int = cardCode
}

/** One action of a user (review, post or reply), its author, and whether the viewer may delete it. */
class ReplyActionData(val userActionDto: UserActionDto?, val userDto: UserDto?, val canDelete: Boolean)
