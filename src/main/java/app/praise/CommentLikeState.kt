package app.praise

/**
 * The like state of a post or comment: the viewer's own (praiseState), the likes and the dislikes.
 */
data class CommentLikeState(
    val praiseState: Int,
    val praiseNum: Int,
    val treadNum: Int
) {

    /** When the state was made, so a card can tell a fresh state from its own older data. */
    val timestamp: Long = System.currentTimeMillis()

    /** The names the cards read the state and the like count by. */
    val status: Int get() = praiseState
    val count: Int get() = praiseNum
    val greatNum: Int get() = praiseNum
    val likeCount: Int get() = praiseNum
    val ups: Int get() = praiseNum
    val state: Int get() = praiseState
    val likeStatus: Int get() = praiseState
    val upCount: Int get() = praiseNum
    val downCount: Int get() = treadNum
}
