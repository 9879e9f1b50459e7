package app.praise

/**
 * The like state of a post or comment: the viewer's own (praiseState), the likes and the dislikes.
 */
data class CommentLikeState(
    val praiseState: Int,
    val praiseNum: Int,
    val treadNum: Int
)
