package com.oplus.games.explore.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.BusinessRecordPageHead
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.UserDto
import com.nearme.common.util.AppUtil
import com.nearme.common.util.NetworkUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardItem
import com.oplus.common.entity.CardModelData
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.inbox.card.InboxCardFactory
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * The users who liked or collected a post, page by page, for LikeCollectionUserListFragment.
 * [loadState] follows the list's states: 1 loading, 0 shown, 2 no network, 3 empty, 4 no more
 * pages, 10 failed.
 */
class InboxViewModel : ViewModel() {

    private val _cardData = MutableLiveData<CardModelData>()
    val cardData: LiveData<CardModelData> = _cardData

    private val _loadState = MutableLiveData<StateViewModel.StateData>()
    val loadState: LiveData<StateViewModel.StateData> = _loadState

    private var nextPage = 1L
    private var loading = false
    private var ended = false
    private var released = false

    fun loadLikeUsers(businessId: String, loadMore: Boolean = false) = load(businessId, loadMore)

    fun reloadLikeUsers(businessId: String) = load(businessId, false)

    fun loadCollectionUsers(businessId: String, loadMore: Boolean = false) = load(businessId, loadMore)

    fun reloadCollectionUsers(businessId: String) = load(businessId, false)

    /** Loads the first page, or with [loadMore] the next one. */
    private fun load(businessId: String, loadMore: Boolean) {
        if (loading || (loadMore && ended)) return
        if (!NetworkUtil.isNetworkAvailable(AppUtil.getAppContext())) {
            _loadState.postValue(StateViewModel.StateData(if (loadMore) 10 else 2))
            return
        }
        if (!loadMore) {
            nextPage = 1L
            ended = false
            _loadState.postValue(StateViewModel.StateData(1))
        }
        loading = true
        val page = nextPage
        DomainApiProxy.requestBusinessRecords(page, PAGE_SIZE, businessId,
            object : TransactionEndListener<PageResponseDto<UserDto, BusinessRecordPageHead>> {
                override fun onTransactionSuccess(
                    type: Int, id: Int, code: Int, result: PageResponseDto<UserDto, BusinessRecordPageHead>?,
                ) {
                    loading = false
                    if (released) return
                    val users = result?.data.orEmpty().filterNotNull()
                    ended = users.size < PAGE_SIZE
                    nextPage = page + 1
                    _cardData.postValue(
                        CardModelData(users.map { CardItem(InboxCardFactory.LikeCollectionType, it) }, page > 1)
                    )
                    _loadState.postValue(
                        StateViewModel.StateData(
                            when {
                                page == 1L && users.isEmpty() -> 3
                                ended -> 4
                                else -> 0
                            }
                        )
                    )
                }

                override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                    loading = false
                    if (!released) _loadState.postValue(StateViewModel.StateData(10))
                }
            })
    }

    /** Answers that arrive after this are dropped. */
    fun release() {
        released = true
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
