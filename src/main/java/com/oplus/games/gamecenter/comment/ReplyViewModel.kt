/*
 * Backs a reply list for one root comment: it loads pages of replies downward or upward, loads a
 * jump page that also supplies the root comment and game details, and posts or deletes replies.
 * Results go out through LiveData fields updated with postValue, so the listener callbacks may run
 * on any thread. The request methods set pageIndex, upward, loadEnd and loadingMore, and the
 * listeners read and reset them, so each response is read against the flags of the last request
 * started. A screen first calls loadJumpPage or refreshReplies to set pageIndex, then loadReplies
 * either continues from the index the server returned or, with up = true, pages backwards from a
 * given position.
 */
package com.oplus.games.gamecenter.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.comment.ReviewDto
import com.heytap.global.community.dto.res.comment.ReviewJumpPageHead
import com.heytap.global.community.dto.res.detail.DetailBaseDTO
import com.nearme.common.util.AppUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.CardModelData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.showToast
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.ResourcePageRequest
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.comment.card.ReplyCard
import com.oplus.games.utils.PlayTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.track.TrackParams

class ReplyViewModel : StateViewModel() {

    /**
     * Position of the next downward request. refreshReplies resets it to 0, loadJumpPage sets it
     * to the jump position, and each downward success replaces it with response.pageIndex. Zero
     * together with upward == false marks a first-page request in both replyListener callbacks.
     */
    private var pageIndex = 0
    private var startPosition = 0
    /**
     * Only loadReplies checks this guard, and only replyListener clears it, so refreshReplies can
     * start a request while a load is still pending.
     */
    private var loadingMore = false
    /**
     * Direction of the replyListener request in flight. Every replyListener callback resets it to
     * false at its end.
     */
    private var upward = false
    /**
     * Once true, downward responses stop appending the fixed end card. Only refreshReplies, or
     * loadJumpPage at position 0, clears it.
     */
    private var loadEnd = false
    private val requestState = MutableLiveData<Int>()
    private val deletePosition = MutableLiveData<Int>()
    private val commentSuccessId = MutableLiveData<Long>()
    /**
     * Only one position is stored, so a later deleteReply call overwrites it before an earlier
     * request answers.
     */
    private var deleteRequestPosition = -1
    private val replyList = MutableLiveData<CardModelData>()
    private val gameDetailMutable = MutableLiveData<DetailBaseDTO>()
    private val gameDetail: LiveData<DetailBaseDTO> = gameDetailMutable
    private val rootCommentMutable = MutableLiveData<CommentData>()
    private val rootComment: LiveData<CommentData> = rootCommentMutable
    private val fullLoadingState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each per-call listener from postComment stays referenced here until one of its callbacks
     * removes it.
     */
    private val listenerList = arrayListOf<TransactionEndListener<ResponseDto<Any>>>()
    private val enableTopFresh: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var firstPosition: MutableLiveData<Int> = MutableLiveData()

    /**
     * Handles both downward and upward page requests from refreshReplies and loadReplies.
     */
    private val replyListener = object : TransactionEndListener<PageResponseDto<ReviewDto, Any>> {
        override fun onTransactionSuccess(
            type: Int,
            id: Int,
            code: Int,
            response: PageResponseDto<ReviewDto, Any>,
        ) {
            // This is posted first, so any ViewState(4) or ViewState(2) posted later in the same
            // callback replaces it.
            getStateLiveData().postValue(ViewState(0))
            loadingMore = false
            if (response.status == 0) {
                val cards = arrayListOf<CardData>()
                // An empty first downward page means only the root exists: loadEnd is set and a
                // single ReplyCard with a fixed type value is shown.
                if (response.data.isNullOrEmpty() && pageIndex == 0 && !upward) {
                    // 就只有一条root数据，显示无回复通知
                    loadEnd = true
                    cards.add(ReplyCard(1048833))
                } else {
                    if (response.data?.isNotEmpty() ?: true) {
                        response.data?.forEach {
                            cards.add(buildReplyCard(it))
                        }
                        // The end card is appended once, and only on a downward load that reaches
                        // the end, because loadEnd stays set afterwards.
                        if (response.isEnd && !upward && !loadEnd) {
                            loadEnd = true
                            // The end card gets 24dp of top spacing, converted with dpToPx.
                            val noMoreCard = ReplyCard(1048832)
                            (noMoreCard.getSpacing()).top = 24.dpToPx()
                            cards.add(noMoreCard)
                        }
                    }
                }
                // The second argument reads pageIndex before it is updated. It is false only for a
                // response to a request made at index 0, for example the first response after
                // refreshReplies.
                replyList.postValue(CardModelData(cards, pageIndex != 0, upward))
                // Upward loads leave pageIndex alone. For example, pageIndexForward 3 posts
                // firstPosition 3 and enables top refresh, while 0 disables it.
                if(upward) {
                    firstPosition.postValue(response.pageIndexForward)
                    enableTopFresh.postValue(response.pageIndexForward > 0)
                } else {
                    pageIndex = response.pageIndex
                }
                if (loadEnd) {
                    getStateLiveData().postValue(ViewState(4))
                }
            } else {
                // A non-zero status changes the view state only on a first downward page. Later
                // pages keep the ViewState(0) posted above.
                if (pageIndex == 0 && !upward) {
                    getStateLiveData().postValue(ViewState(2))
                }
            }
            upward = false
        }

        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            loadingMore = false
            // Same first-page test as the success path, so only the initial downward load turns
            // into ViewState(2). Other failures show a toast instead.
            if (pageIndex == 0 && !upward) {
                // 首次拉取数据失败
                getStateLiveData().postValue(ViewState(2))
            } else {
                getStateLiveData().postValue(ViewState(0))
                // The toast is launched on the Main dispatcher because this callback may run off
                // the main thread.
                viewModelScope.launch(Dispatchers.Main) {
                    AppUtil.getAppContext().showToast(
                        R.string.request_failed_tips
                    )
                }
                if (loadEnd) {
                    getStateLiveData().postValue(ViewState(4))
                }
            }
            upward = false
        }
    }

    // 跳转评论的回复列表接口
    private val jumpReplyListener = object :
        TransactionEndListener<PageResponseDto<ReviewDto, ReviewJumpPageHead>> {
        // Answers loadJumpPage by filling the game detail, the root comment and the first reply
        // cards in one response.
        override fun onTransactionSuccess(
            type: Int,
            id: Int,
            code: Int,
            response: PageResponseDto<ReviewDto, ReviewJumpPageHead>,
        ) {
            // Clears the full loading state first, then status 3 (no root in pageHead) or status 2
            // (non-zero status) may replace it.
            fullLoadingState.postValue(0)
            getStateLiveData().postValue(ViewState(0))
            if (response.status == 0) {
                if (response.isEnd) {
                    loadEnd = true
                    getStateLiveData().postValue(ViewState(4))
                }
                response.pageHead?.detailBaseDTO?.let {
                    gameDetailMutable.postValue(it)
                }
                response.pageHead?.root?.let { root ->
                    val rootComm = CommentData()
                    // Null fields of the root become empty strings or lists, and praise counts and
                    // flags become 0 or false.
                    rootComm.shareUrl = root.shareUrl  ?: ""
                    rootComm.canDelete = root.isSelf
                    rootComm.avatarUrl = root.user?.avatar  ?: ""
                    rootComm.userName = root.user?.name  ?: ""
                    rootComm.badges = root.user?.gaList  ?: arrayListOf()
                    rootComm.badgeTitle = root.user?.medalPic  ?: ""
                    rootComm.userId = root.user?.userId  ?: ""
                    rootComm.content = root.content  ?: ""
                    rootComm.deviceName = root.modelName  ?: ""
                    rootComm.pkgName = root.pkgName  ?: ""
                    rootComm.imageUrls.addAll(root.pics  ?: listOf())
                    rootComm.rating = root.score
                    rootComm.createTime = root.createTime
                    rootComm.likeCount = root.praiseDto?.upNum ?: 0
                    rootComm.downCount = root.praiseDto?.downNum ?: 0
                    rootComm.isPraised = root.praiseDto?.isUped ?: false
                    rootComm.isDisliked = root.praiseDto?.isDowned ?: false
                    // Like takes precedence: when both isPraised and isDisliked are true, reaction
                    // is 1.
                    rootComm.reaction =
                        if (rootComm.isPraised) {
                            1
                        } else if (rootComm.isDisliked) {
                            2
                        } else {
                            0
                        }
                    rootComm.subCount = root.leafCount
                    rootComm.commentId = root.rid
                    rootComm.parentId = root.parentId
                    rootComm.rootId = root.rootId
                    rootComm.editCount = root.modifyNum
                    rootComm.modifyStatus = root.modifyStatus
                    rootComm.updateTime = root.modifyTime
                    // The play time is shown as formatted text, and hasTime separately says
                    // whether it is available.
                    rootComm.timeText = PlayTimeFormatter.formatPlayDuration(root.playTime)
                    rootComm.hasTime = root.isPlayTimeAvailable
                    rootCommentMutable.postValue(rootComm)
                }
                val cards = arrayListOf<CardData>()
                // Unlike replyListener, this path adds the end card whenever isEnd is true,
                // whatever loadEnd was before.
                if (response.data.isNullOrEmpty()) {
                    cards.add(ReplyCard(1048833))
                } else {
                    response.data?.forEach {
                        cards.add(buildReplyCard(it))
                    }
                    if (response.isEnd) {
                        cards.add(ReplyCard(1048832))
                    }
                }
                enableTopFresh.postValue(pageIndex > 0)
                replyList.postValue(CardModelData(cards))
                pageIndex = response.pageIndex
                if (response.pageHead?.root == null) {
                    fullLoadingState.postValue(3)
                }
            } else {
                fullLoadingState.postValue(2)
            }
        }

        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            fullLoadingState.postValue(2)
        }
    }

    /**
     * The delete result is reported by position, not by id, through deleteRequestPosition.
     */
    private val deleteListener = object : TransactionEndListener<ResponseDto<Any>> {
        override fun onTransactionSuccess(
            type: Int,
            id: Int,
            code: Int,
            dto: ResponseDto<Any>?,
        ) {
            if (dto?.status == 0) {
                requestState.postValue(0)
                // deletePosition is posted only on status 0, so observers remove a row only after
                // the server accepted the deletion.
                deletePosition.postValue(deleteRequestPosition)
            } else {
                requestState.postValue(2)
            }
        }

        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            requestState.postValue(2)
        }
    }

    /**
     * Maps one ReviewDto onto a ReplyCard. Null user fields become empty strings or lists.
     */
    private fun buildReplyCard(reviewDto: ReviewDto): ReplyCard {
        val card = ReplyCard()
        card.canDelete = reviewDto.isSelf
        card.id = reviewDto.rid
        card.parentId = reviewDto.parentId
        card.replyToName = reviewDto.replyToUser?.name ?: ""
        card.rootId = reviewDto.rootId
        card.userName = reviewDto.user?.name ?: ""
        card.gaList = reviewDto.user?.gaList ?: arrayListOf()
        card.mBadgeText = reviewDto.user?.medalPic ?: ""
        card.userId = reviewDto.user?.userId ?: ""
        card.time = reviewDto.createTime
        card.avatar = reviewDto.user?.avatar ?: ""
        card.content = reviewDto.content
        card.shareUrl = reviewDto.shareUrl ?: ""
        // Without praiseDto, the counts and reactionState keep the values ReplyCard() gave them.
        // Otherwise up wins over down, as for the root comment.
        reviewDto.praiseDto?.let { praise ->
            card.greatCount = praise.upNum
            card.treadCount = praise.downNum
            card.reactionState =
                if (praise.isUped) {
                    1
                } else if (praise.isDowned) {
                    2
                } else {
                    0
                }
        }
        return card
    }

    /**
     * Posts a reply under rootId/parentId, reports the outcome as "result" 1 or 0 on the given
     * TrackParams, and publishes the new id on success.
     */
    fun postComment(
        rootId: Long,
        parentId: Long,
        content: String,
        track: TrackParams,
    ) {
        requestState.postValue(1)
        val transactionListener = object : TransactionEndListener<ResponseDto<Any>> {
            override fun onTransactionSuccess(
                type: Int,
                id: Int,
                code: Int,
                dto: ResponseDto<Any>?,
            ) {
                requestState.postValue(0)
                if (dto?.status == 0) {
                    // A non-Long data value publishes 0L as the new comment id.
                    commentSuccessId.postValue((dto.data as? Long) ?: 0L)
                    track.put("result", "1")
                } else {
                    track.put("result", "0")
                    requestState.postValue(2)
                }
                StatsReporter.report("10_1016", "10_1016_005", track)
                // Removing the listener here and in onTransactionFailed keeps listenerList limited
                // to pending requests.
                listenerList.remove(this)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                track.put("result", "0")
                StatsReporter.report("10_1016", "10_1016_005", track)
                requestState.postValue(2)
                listenerList.remove(this)
            }
        }
        listenerList.add(transactionListener)
        DomainApiProxy.replyComment(rootId, parentId, content, transactionListener)
    }

    /**
     * Restarts the list from index 0 and clears loadEnd, so a new end card can be appended. It
     * does not touch loadingMore.
     */
    fun refreshReplies(rootId: Long) {
        loadEnd = false
        getStateLiveData().postValue(ViewState(1))
        pageIndex = 0
        enableTopFresh.postValue(false)
        DomainApiProxy.requestReviewPage(rootId, pageIndex, PAGE_SIZE, replyListener)
    }

    /**
     * Calls made while loadingMore is true are dropped. The default position continues from
     * pageIndex, and up = true asks for the page before position.
     */
    fun loadReplies(rootId: Long, position: Int = pageIndex, up: Boolean = false) {
        if (loadingMore) {
            return
        }
        loadingMore = true
        upward = up
        startPosition = position
        var pageSize = 0
        if(up) {
            // Upward requests send a negative size: with PAGE_SIZE 10 the request is (rootId,
            // position, -10).
            pageSize = -PAGE_SIZE
        } else {
            pageSize = PAGE_SIZE
        }
        DomainApiProxy.requestReviewPage(rootId, position, pageSize, replyListener)
    }

    /**
     * Stores position for the deleteListener callback and posts request state 1 before the
     * request.
     */
    fun deleteReply(rid: Long, position: Int) {
        deleteRequestPosition = position
        requestState.postValue(1)
        DomainApiProxy.requestReadStatus(rid, deleteListener)
    }

    /**
     * Sets pageIndex and firstPosition to the jump position before the request. loadEnd is reset
     * only for position 0, so a deeper jump keeps an earlier end flag.
     */
    fun loadJumpPage(detailId: Long, position: Int = 0, pkg: String) {
        fullLoadingState.postValue(1)
        pageIndex = position
        firstPosition.postValue(position)
        if (position == 0) {
            loadEnd = false
        }
        DomainApiProxy.requestPage(
            ResourcePageRequest(pkg, detailId, position, PAGE_SIZE),
            jumpReplyListener
        )
    }

    /**
     * Lets a caller supply the root comment directly instead of taking it from the jump page head.
     */
    fun setRootComment(commentData: CommentData) {
        rootCommentMutable.postValue(commentData)
    }

    // 评论是否发布成功
    fun getCommentSuccessId(): LiveData<Long> = commentSuccessId

    // 请求状态，成功失败
    fun getRequestState(): LiveData<Int> = requestState

    // 游戏信息，来自评论跳转页面的Head信息
    fun getGameDetail(): LiveData<DetailBaseDTO> = gameDetail

    // 详情评论
    fun getRootComment(): LiveData<CommentData> = rootComment

    // 评论列表
    fun getReplyCardList(): LiveData<CardModelData> = replyList

    fun getFullLoadingState(): MutableLiveData<Int> = fullLoadingState

    fun getEnableTopFresh(): MutableLiveData<Boolean> = enableTopFresh

    fun getFirstPosition(): MutableLiveData<Int>  = firstPosition

    /**
     * Replaces the LiveData object itself, so observers of the previous object receive no later
     * firstPosition posts.
     */
    fun setFirstPosition(firstPosition: MutableLiveData<Int>) {
        this.firstPosition = firstPosition
    }

    companion object {
        /**
         * Number of replies per request. loadReplies sends its negative for upward loads.
         */
        private const val PAGE_SIZE = 10
    }

    // 删除评论后，该条评论本来的位置
    fun getDeletePosition(): LiveData<Int> = deletePosition

}
