package app.praise

/**
 * The like state of a comment or thread that every card showing it shares: 0 none, 1 liked,
 * 2 disliked, with the like and dislike counts. The other names are the ones the cards read it
 * by.
 */
data class CommentLikeState(val praiseState: Int, val praiseNum: Int, val treadNum: Int) {

    /** When the state was made, so a card can tell a fresh state from its own older data. */
    val timestamp: Long = System.currentTimeMillis()

    val status: Int get() = praiseState
    val count: Int get() = praiseNum
    val greatNum: Int get() = praiseNum
    val likeCount: Int get() = praiseNum
}
