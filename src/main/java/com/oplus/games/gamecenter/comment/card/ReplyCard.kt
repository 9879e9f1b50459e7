package com.oplus.games.gamecenter.comment.card

import android.graphics.Rect
import com.heytap.global.community.dto.res.GameAchvDto
import com.oplus.common.card.interfaces.CardData

/**
 * A row of a review's reply list: a reply (PublishReplyHolder shows it), or by its card code the
 * list's end (1048832) or its no-reply row (1048833). The counts and the viewer's reaction
 * (0 none, 1 liked, 2 disliked) change as the viewer taps; [getSpacing] is the room left around
 * the row.
 */
class ReplyCard(private val cardCode: Int = CommentCardFactory.TYPE_PUBLISH_REPLY) : CardData {
    var id: Long = 0L
    var parentId: Long = 0L
    var rootId: Long = 0L
    var userId: String = ""
    var userName: String = ""
    var avatar: String = ""
    var gaList: List<GameAchvDto> = emptyList()
    var mBadgeText: String? = null
    var time: Long = 0L
    var content: String = ""
    var replyToName: String = ""
    var shareUrl: String = ""
    var greatCount: Int = 0
    var treadCount: Int = 0
    var reactionState: Int = 0
    var canDelete: Boolean = false

    /** The reaction and counts before the viewer's last tap. */
    var snapshot: Triple<Int, Int, Int>? = null
        private set

    private val spacing = Rect()

    /** The user's first achievement is the badge shown. */
    val mBadgeIcon: String?
        get() = gaList.firstOrNull()?.picUrl

    fun saveSnapshot(state: Triple<Int, Int, Int>) {
        snapshot = state
    }

    fun getSpacing(): Rect = spacing

    override fun getIndex(): Int = cardCode
}
