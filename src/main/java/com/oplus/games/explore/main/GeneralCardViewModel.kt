/*
 * Loads paged card lists from four sources and publishes them through LiveData: by path, by pid, a
 * latest-wall list and a game rank list. Each public loader goes through requestData or
 * loadGameRank. These set isLoading and requestPosition, then start a network call. The matching
 * listener clears isLoading, moves currentPosition, turns the response into CardData with a footer
 * card added, and posts the list, title and state. All sources share the paging fields
 * (currentPosition, isDataEnd, lastRequestId, requestIds), so mixing sources on one instance mixes
 * their offsets.
 */
package com.oplus.games.explore.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GameRankDto
import com.nearme.common.util.AppUtil
import com.nearme.network.NetworkResponseListener
import com.nearme.network.internal.NetWorkError
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.CardModelData
import com.oplus.common.view.StateViewModel
import com.oplus.games.card.CardTitle
import com.oplus.games.explore.R
import com.oplus.games.explore.card.ExpCard
import com.oplus.games.explore.card.ExploreCardConverter
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.CardListResult
import com.oplus.games.explore.remote.request.PageRangeRequest
import com.oplus.games.explore.remote.request.RankListRequest
import logging.Logger2

class GeneralCardViewModel : StateViewModel() {

    /**
     * Every failure path below posts 0 here, and no other value is ever posted.
     */
    private val _positionData = MutableLiveData<Int?>()
    val positionData: LiveData<Int?> = _positionData

    /** 卡片列表数据 */
    private val _cardData = MutableLiveData<CardModelData?>()
    val cardData: LiveData<CardModelData?> = _cardData

    /** 卡片列表标题 */
    private val _cardListTitle = MutableLiveData<String?>()
    val cardListTitle: LiveData<String?> = _cardListTitle

    /** 本地记录当前位置 */
    private var currentPosition: Int = 0

    /**
     * Page size for path, pid and rank requests. The latest-wall request always asks for 10
     * instead.
     */
    var mDefaultSize = 20
    /**
     * Taken from each path or pid response and sent back as the req-id header on the next such
     * request. While it is empty, no header is added.
     */
    private var lastRequestId = ""

    /** 当前请求时的位置，用于传递  [currentPosition] 不跟着变, */
    private var requestPosition: Int = 0

    /** 不在请求中，允许请求 */
    @Volatile
    private var isLoading: Boolean = false

    /**
     * 服务端已无更多数据
     */
    private var isDataEnd: Boolean = false

    /**
     * Gets the page key (as abt_id) and stat map of each response. Later pages overwrite matching
     * keys, and nothing here clears the map.
     */
    var statMap: HashMap<String, String> = HashMap()
    /**
     * Set by loadByPid and read when a pid request is built.
     */
    private var pid = 0
    var annotationJumUri = ""

    /**
     * 从当前位置加载下一页数据
     * type 为 0 时按照路径的方式拉取
     */
    fun loadNextPage(type: Int = 0, path: String = "") {
        // Skipped once the server has reported the end, or while the last posted state is 1.
        // requestData posts 1 when it starts a non-top first page. The offset is whatever the last
        // successful response left in currentPosition.
        if (!isDataEnd && statePublish().value?.state != 1) {
            requestData(currentPosition, type, path, false)
        }
    }

    fun refresh(path: String, topRefresh: Boolean = false) {
        // Always restarts at offset 0 through the path source. With topRefresh true, state 1 is
        // not posted, so the current view stays until the response posts 0.
        requestData(0, 0, path, topRefresh)
    }

    /**
     * The default start is read from currentPosition at call time. This path does not clear
     * requestIds and does not send the req-id header.
     */
    fun loadGameRank(id: Int, start: Int = currentPosition, topRefresh: Boolean = false) {
        if (isLoading) return
        isLoading = true
        if (0 == start && !topRefresh) {
            statePublish().postValue(StateViewModel.StateData(1))
        }
        requestPosition = start
        DomainApiProxy.requestSimple(RankListRequest(id, start, mDefaultSize), gameRankListener)
    }

    fun loadByPid(pid: String) {
        // Text that does not parse as an Int becomes 0, e.g. "12a" requests pid 0.
        this.pid = pid.toIntOrNull() ?: 0
        requestData(0, 1048832, "", false)
    }

    fun loadWallLatest() {
        requestData(0, 1049088, "", false)
    }

    private fun requestData(pos: Int, type: Int, path: String, topRefresh: Boolean) {
        // A call made while a request is in flight is dropped, not queued. Every listener callback
        // clears the flag again.
        if (isLoading) return
        isLoading = true
        if (0 == pos && !topRefresh) {
            statePublish().postValue(StateViewModel.StateData(1))
        }
        // A new first page empties the set that resolveCardItem receives for the whole list, so a
        // previous list's entries do not carry over.
        if (0 == pos) {
            cardDataPresenter.requestIds.clear()
        }
        // Lets the listeners know which page their response belongs to. currentPosition only moves
        // once a response arrives.
        requestPosition = pos
        val headers: MutableMap<String, String> = LinkedHashMap()
        if (lastRequestId.isNotEmpty()) {
            headers["req-id"] = lastRequestId
        }
        when (type) {
            // 按 pid 拉取
            1048832 -> {
                DomainApiProxy.requestByPid(
                    AppUtil.getAppContext(),
                    pid, requestPosition, mDefaultSize, headers, cardDataPresenter
                )
            }
            // 按路径拉取
            0 -> {
                DomainApiProxy.requestByPath(
                    AppUtil.getAppContext(),
                    path, pos, mDefaultSize, headers, cardDataPresenter
                )
            }
            // 最新列表，每页 10 条
            1049088 -> {
                // The fixed size of 10 matches the +10 in wallLatestListener, e.g. a request at
                // offset 10 leaves currentPosition at 20.
                DomainApiProxy.requestSimple(
                    PageRangeRequest(requestPosition, 10), wallLatestListener
                )
            }
            else -> {}
        }
    }

    /**
     * Handles path and pid responses. Its requestIds set is shared with requestData, which clears
     * it on first pages.
     */
    private val cardDataPresenter = object : NetworkResponseListener<CardListResult>() {
        val requestIds: MutableSet<String> = mutableSetOf()

        override fun onErrorResponse(error: NetWorkError?) {
            isLoading = false
            Logger2.log(TAG, "card list onErrorResponse $error")
            // Only a failed first page posts state 2. A failed later page leaves the state as it
            // was.
            if (requestPosition == 0) {
                statePublish().postValue(StateViewModel.StateData(2))
            }
            _positionData.postValue(0)
        }

        override fun onResponse(result: CardListResult?) {
            isLoading = false
            // State 0 is posted before the null and ERROR checks. So a failed result still posts 0
            // but publishes no cards and keeps currentPosition.
            statePublish().postValue(
                StateViewModel.StateData(
                    0
                )
            )
            if (result == null || result.status == CardListResult.Status.ERROR) {
                return
            }
            lastRequestId = result.requestId ?: ""
            // Only isEnd equal to 1 counts. A null layoutDto counts as not ended.
            isDataEnd = result.layoutDto?.isEnd == 1
            if (requestPosition == 0) {
                _cardListTitle.postValue(result.layoutDto?.title ?: "")
            }
            // Here the server supplies the next offset. The other two listeners compute it from
            // the request.
            currentPosition = result.position
            val list = mutableListOf<CardData>()
            result.layoutDto?.cards?.forEach {
                if (it != null) {
                    list.add(ExploreCardConverter.resolveCardItem(it, requestIds))
                }
            }
            // NO_MORE with isEnd 0 still posts 4 but leaves isDataEnd false, so loadNextPage may
            // request again.
            if (isDataEnd || result.status == CardListResult.Status.NO_MORE) {
                statePublish().postValue(StateViewModel.StateData(4))
            }
            // Every page gets a footer card, even one with no cards. footerType 2 marks it when no
            // more data is expected.
            val footerBottomCard = ExpCard(1048836)
            if (isDataEnd || result.status == CardListResult.Status.NO_MORE) {
                footerBottomCard.footerType = 2
            }
            list.add(footerBottomCard)
            // Only a null cards list on the first page posts 3; an empty list shows just the
            // footer. Because postValue keeps only the latest pending value, a 4 posted just
            // before may never reach observers.
            if (requestPosition == 0 && result.layoutDto?.cards == null) {
                statePublish().postValue(StateViewModel.StateData(3))
            }
            result.layoutDto?.let {
                statMap["abt_id"] = it.pageKey.toString()
            }
            // A null stat map merges nothing.
            result.layoutDto?.stat.let {
                statMap.putAll(it ?: emptyMap())
            }
            // The flag is true for every page after the first, e.g. requestPosition 20 posts true.
            _cardData.postValue(CardModelData(list, requestPosition != 0))
        }
    }

    private val wallLatestListener = object : TransactionEndListener<ResponseDto<ViewLayerWrapDto>> {
        override fun onTransactionSuccess(
            id: Int, resultCode: Int, extra: Int, result: ResponseDto<ViewLayerWrapDto>
        ) {
            isLoading = false
            statePublish().postValue(
                StateViewModel.StateData(
                    0
                )
            )
            // Only status 0 is handled as data. Any other status takes the same route as a failed
            // transaction. Null data returns after state 0 with nothing published.
            if (result.status == 0) {
                val data = result.data ?: return
                isDataEnd = data.isEnd == 1
                if (requestPosition == 0) {
                    _cardListTitle.postValue(data.title ?: "")
                }
                // Computed from the request, not read from the response.
                currentPosition = requestPosition + 10
                val list = mutableListOf<CardData>()
                data.cards?.forEach {
                    if (null != it) {
                        // Converted with provide, so requestIds is neither read nor filled for
                        // this list.
                        list.add(ExploreCardConverter.provide(it))
                    }
                }
                if (isDataEnd) {
                    statePublish().postValue(StateViewModel.StateData(4))
                }
                val footerBottomCard = ExpCard(1048836)
                if (isDataEnd) {
                    footerBottomCard.footerType = 2
                }
                list.add(footerBottomCard)
                if (requestPosition == 0 && data.cards == null) {
                    statePublish().postValue(StateViewModel.StateData(3))
                }
                statMap["abt_id"] = data.pageKey.toString()
                data.stat.let {
                    statMap.putAll(it ?: emptyMap())
                }
                _cardData.postValue(CardModelData(list, requestPosition != 0))
            } else {
                if (requestPosition == 0) {
                    statePublish().postValue(StateViewModel.StateData(2))
                }
                _positionData.postValue(0)
            }
        }

        // Unlike the card list error path, a failed later page posts state 0 here.
        override fun onTransactionFailed(
            id: Int, resultCode: Int, extra: Int, errorMsg: Any?
        ) {
            isLoading = false
            if (requestPosition == 0) {
                statePublish().postValue(StateViewModel.StateData(2))
            } else {
                statePublish().postValue(
                    StateViewModel.StateData(
                        0
                    )
                )
            }
            _positionData.postValue(0)
        }
    }
    private val gameRankListener: TransactionEndListener<ResponseDto<GameRankDto>> =
        object : TransactionEndListener<ResponseDto<GameRankDto>> {
            override fun onTransactionSuccess(
                transactionCode: Int,
                resultCode: Int,
                extra: Int,
                result: ResponseDto<GameRankDto>?
            ) {
                isLoading = false
                statePublish().postValue(
                    StateViewModel.StateData(
                        0
                    )
                )
                // A null result or null data posts only state 0.
                result?.data?.let {
                    // Moves by the requested size however many entries came back, e.g. start 20
                    // with size 20 moves to 40.
                    currentPosition = requestPosition + mDefaultSize
                    val list = mutableListOf<CardData>()
                    it.gameRankMsgDtos?.forEach { res ->
                        list.add(CardItem(2097408, res))
                    }
                    // An empty first page posts 3 and returns before any cards or footer are
                    // posted.
                    if (requestPosition == 0 && list.isEmpty()) {
                        statePublish().postValue(StateViewModel.StateData(3))
                        return
                    }
                    if (requestPosition == 0) {
                        _cardListTitle.postValue(it.rankName ?: "")
                        val title = CardTitle(
                            it.rankName ?: "",
                            R.string.game_rank_title_two,
                            it.rankRule ?: "",
                            R.string.game_rank_rule,
                            1048985
                        )
                        // The title card goes before the rank entries, on the first page only.
                        list.add(0, title)
                    }
                    // isEnd is not copied into isDataEnd, so the rank list never changes
                    // loadNextPage's guard.
                    if (it.isEnd) {
                        statePublish().postValue(StateViewModel.StateData(4))
                    }
                    val footerBottomCard = ExpCard(1048836)
                    if (it.isEnd) {
                        footerBottomCard.footerType = 2
                    }
                    list.add(footerBottomCard)
                    // For non-negative offsets, requestPosition > 0 is the same test as != 0 in
                    // the other listeners.
                    _cardData.postValue(CardModelData(list, requestPosition > 0))
                }
            }

            override fun onTransactionFailed(
                transactionCode: Int,
                resultCode: Int,
                extra: Int,
                errorMsg: Any?
            ) {
                // Same outcome as the wall listener's failure: state 2 on a first page, otherwise
                // 0.
                isLoading = false
                if (requestPosition == 0) {
                    statePublish().postValue(StateViewModel.StateData(2))
                } else {
                    statePublish().postValue(
                        StateViewModel.StateData(
                            0
                        )
                    )
                }
                _positionData.postValue(0)
            }
        }

    private companion object {
        const val TAG = "GeneralCardViewModel"
    }
}
