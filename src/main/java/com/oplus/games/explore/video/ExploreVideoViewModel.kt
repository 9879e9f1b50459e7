package com.oplus.games.explore.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.comment.CommentDto
import com.heytap.global.community.dto.res.comment.CommentJumpPageHead
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.CardModelData
import com.oplus.games.explore.card.ExploreCardFactory
import com.oplus.games.explore.card.VideoCommentHeadCard
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.gamecenter.comment.card.CommentData

/**
 * A thread's comments, shared by the screen's fragments: pages of comments under the order head
 * (0 popular, 1 latest; an empty first page shows the empty hint, type 1048594), likes, replies and
 * deletes sent to the server, the replies of one comment, and the reply input that the screen shows.
 * [getLoadingState]: 1 loading, 0 more to load, 4 the last page, 3 no comments, 10 failed.
 */
class ExploreVideoViewModel : ViewModel() {

    var tid = 0L

    private var orderType = 0

    private val cardData = MutableLiveData<CardModelData>()
    private val cardAdded = MutableLiveData<CardData>()
    private val replyAdded = MutableLiveData<CardData>()
    private val commentDeleted = MutableLiveData<Int>()
    private val likeChanged = MutableLiveData<List<Long>>()
    private val loadingState = MutableLiveData<Int>()
    private val openState = MutableLiveData<Boolean>()
    private val totalCount = MutableLiveData<Int>()
    private val commentCount = MutableLiveData<Int>()
    private val requestFailed = MutableLiveData<Unit>()

    /** The reply input's hint, and whether its text is cleared. */
    val replyInput = MutableLiveData<Pair<String, Boolean>>()

    /** The replies of [replyRoot], for its replies page. */
    val replies = MutableLiveData<List<CardData>>()

    /** The comment whose replies page is open; setting it makes that comment the reply target, as the page's input says. */
    var replyRoot = 0L
        set(value) {
            field = value
            currentReplyTarget = CommentData(commentId = value, parentId = value, rootId = value)
        }

    var currentReplyTarget: CommentData? = null

    fun getCardData(): LiveData<CardModelData> = cardData
    fun getCardAdded(): LiveData<CardData> = cardAdded
    fun getReplyAdded(): LiveData<CardData> = replyAdded
    fun getCommentDeleted(): LiveData<Int> = commentDeleted
    fun getLikeChanged(): LiveData<List<Long>> = likeChanged
    fun getLoadingState(): LiveData<Int> = loadingState
    fun getOpenState(): LiveData<Boolean> = openState
    fun getTotalCount(): LiveData<Int> = totalCount
    fun getCommentCount(): LiveData<Int> = commentCount

    /** A comment, reply or delete that the server refused or that failed: the screen says so, and keeps what was written. */
    fun getRequestFailed(): LiveData<Unit> = requestFailed

    fun setCommentCount(count: Int) {
        commentCount.value = count
    }

    /** A page from [start]: the first (in [orderType]) replaces the list, others are added below or, [addToUpward], above. */
    fun loadComments(start: Int = 0, addToUpward: Boolean = false, orderType: Int = this.orderType) {
        val first = start == 0 && !addToUpward
        if (first) {
            this.orderType = orderType
            loadingState.value = 1
        }
        DomainApiProxy.requestCommentList(tid, orderType, start, PAGE_SIZE, object : TransactionEndListener<PageResponseDto<CommentDto, Any>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<CommentDto, Any>?) {
                val comments = result?.data.orEmpty().filterNotNull().map(::toCommentData)
                val cards = if (first) listOf(VideoCommentHeadCard(orderType)) + comments.ifEmpty { listOf(CardItem(EMPTY_TYPE)) } else comments
                cardData.postValue(CardModelData(cards, !first, addToUpward))
                if (first) {
                    commentCount.postValue(comments.sumOf { 1 + it.subCount })
                    totalCount.postValue(start)
                    openState.postValue(start > 0)
                }
                loadingState.postValue(
                    when {
                        first && comments.isEmpty() -> 3
                        result?.isEnd == true || comments.size < PAGE_SIZE -> 4
                        else -> 0
                    }
                )
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                // A failed later page keeps the rows; the list's end asks again.
                loadingState.postValue(if (first) 10 else 0)
            }
        })
    }

    /** The replies of [replyRoot], for its page. */
    fun loadReplies() {
        DomainApiProxy.requestCommentJump(tid, replyRoot, 0, PAGE_SIZE, object : TransactionEndListener<PageResponseDto<CommentDto, CommentJumpPageHead>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<CommentDto, CommentJumpPageHead>?) {
                replies.postValue(result?.data.orEmpty().filterNotNull().map(::toCommentData))
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                replies.postValue(emptyList())
            }
        })
    }

    /** Sends the like ([liked]) or its withdrawal of the comment the holder at [position] has already toggled. */
    fun toggleLike(commentId: Long, liked: Boolean, position: Int) {
        DomainApiProxy.requestOperation(tid, commentId, if (liked) LIKE else UNLIKE, null)
    }

    /** Deletes the comment at [position]; once the server agrees, the list drops it. */
    fun deleteComment(commentId: Long, position: Int) {
        DomainApiProxy.deleteComment(tid, commentId, object : TransactionEndListener<ResponseDto<*>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<*>?) {
                if (ResponseDto.isSuccess(result)) commentDeleted.postValue(position) else requestFailed.postValue(Unit)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) = requestFailed.postValue(Unit)
        })
    }

    /** Deletes a reply on its replies page; the list takes it from its comment ([replyRoot], the reply). */
    fun deleteReply(reply: CommentData) {
        DomainApiProxy.deleteComment(tid, reply.commentId, object : TransactionEndListener<ResponseDto<*>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<*>?) {
                if (!ResponseDto.isSuccess(result)) {
                    requestFailed.postValue(Unit)
                    return
                }
                replies.postValue(replies.value.orEmpty().filter { it !is CommentData || it.commentId != reply.commentId })
                likeChanged.postValue(listOf(replyRoot, reply.commentId))
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) = requestFailed.postValue(Unit)
        })
    }

    /** The comment the next reply answers; none for a new comment on the thread. */
    fun selectReply(target: CommentData?) {
        currentReplyTarget = target
    }

    fun showReplyInput(hint: String, emptyInput: Boolean) {
        replyInput.value = hint to emptyInput
    }

    /**
     * Sends [content]: a reply to the selected comment, else a new comment; the list (and a reply's
     * replies page) shows it once the server takes it, and the next send is a new comment again.
     */
    fun send(content: String) {
        val target = currentReplyTarget
        val me = AccountModuleImpl.instance
        val sent = CommentData(content = content, userId = me.userId.orEmpty(), userName = me.userName.orEmpty(), createTime = System.currentTimeMillis(), canDelete = true)
            .apply { setIndex(ExploreCardFactory.Normal) }
        val listener = object : TransactionEndListener<ResponseDto<*>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<*>?) {
                if (!ResponseDto.isSuccess(result)) {
                    requestFailed.postValue(Unit)
                    return
                }
                currentReplyTarget = null
                commentCount.postValue((commentCount.value ?: 0) + 1)
                if (target == null) cardAdded.postValue(sent) else replyAdded.postValue(sent)
                if (target != null && sent.rootId == replyRoot) replies.postValue(replies.value.orEmpty() + sent)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) = requestFailed.postValue(Unit)
        }
        if (target == null) {
            DomainApiProxy.submitComment(tid, content, listener)
        } else {
            sent.rootId = target.rootId
            sent.parentId = target.commentId
            if (target.commentId != target.rootId) sent.replyToUserName = target.userName
            DomainApiProxy.replyToComment(tid, target.rootId, target.commentId, content, listener)
        }
    }

    private fun toCommentData(dto: CommentDto): CommentData = CommentData(
        commentId = dto.cid,
        rootId = dto.rootId,
        parentId = dto.parentId,
        userId = dto.user?.userId.orEmpty(),
        userName = dto.user?.name.orEmpty(),
        avatarUrl = dto.user?.avatar.orEmpty(),
        badges = dto.user?.gaList,
        badgeTitle = dto.user?.medalPic,
        content = dto.content.orEmpty(),
        createTime = dto.createTime,
        likeCount = dto.ups,
        isPraised = dto.isUped,
        subCount = dto.leafNum,
        subComments = dto.leafs.orEmpty().map(::toCommentData),
        canDelete = dto.user?.userId != null && dto.user?.userId == AccountModuleImpl.instance.userId,
    ).apply { setIndex(ExploreCardFactory.Normal) }

    private companion object {
        const val PAGE_SIZE = 10
        const val EMPTY_TYPE = 1048594
        const val LIKE: Byte = 1
        const val UNLIKE: Byte = 2
    }
}
