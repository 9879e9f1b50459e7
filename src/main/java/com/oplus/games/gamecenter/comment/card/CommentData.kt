package com.oplus.games.gamecenter.comment.card

import com.heytap.global.community.dto.res.GameAchvDto
import com.oplus.common.card.interfaces.CardData
import java.io.Serializable

/**
 * One review as the comment cards and the reply page show it: its author, text and pictures,
 * score, device and play time, the like and dislike counts with the viewer's reaction (0 none,
 * 1 liked, 2 disliked), the count of its replies and the first one. ReplyViewModel fills it from
 * the server's review; it goes to the reply page as the argument KEY_COMMENT_DATA.
 */
data class CommentData(
    var commentId: Long = 0L,
    var parentId: Long = 0L,
    var rootId: Long = 0L,
    var pkgName: String = "",
    var userId: String = "",
    var userName: String = "",
    var avatarUrl: String = "",
    var badges: List<GameAchvDto>? = null,
    var badgeTitle: String? = null,
    var content: String = "",
    val imageUrls: MutableList<String> = ArrayList(),
    var shareUrl: String = "",
    var rating: Int = 0,
    var deviceName: String = "",
    var hasTime: Boolean = false,
    var timeText: String = "",
    var createTime: Long = 0L,
    var updateTime: Long = 0L,
    var editCount: Int = 0,
    var modifyStatus: Int = 0,
    /** 1 while the review waits for its check. */
    var status: Int = 0,
    var likeCount: Int = 0,
    var downCount: Int = 0,
    var isPraised: Boolean = false,
    var isDisliked: Boolean = false,
    var reaction: Int = 0,
    var subCount: Int = 0,
    var replyAuthor: String = "",
    var replyContent: String = "",
    var canDelete: Boolean = false,
    // a video's comment thread: pinned (1), featured, a reply's addressee, its first replies
    var isInReview: Boolean = false,
    var pinState: Int = 0,
    var isFeatured: Boolean = false,
    var replyToUserName: String = "",
    var subComments: List<CommentData> = emptyList(),
    var position: Int = -1,
    /** The reply being typed to it, cleared once a reply is sent. */
    var replyInput: String = "",
) : CardData, Serializable {

    /** When the data was made, so a card can tell it from an older shared like state. */
    val timestamp: Long = System.currentTimeMillis()

    /** The row type: a game's comment, unless the list sets its own (a video's comment thread). */
    private var index = CommentCardFactory.TYPE_COMMENT_ITEM

    override fun getIndex(): Int = index

    override fun setIndex(index: Int) {
        this.index = index
    }
}
