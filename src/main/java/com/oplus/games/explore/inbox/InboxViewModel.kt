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

    private val _loadState = MutableLiveData<StateViewModel.UiState>()
    val loadState: LiveData<StateViewModel.UiState> = _loadState

    private var nextPage = 1L
    private var loading = false
    private var released = false

    /** The first page; with [refresh] (the list's pull) without the page's loading state. */
    fun loadLikeUsers(businessId: String, refresh: Boolean = false) = load(businessId, 1L, refresh)

    /** The next page, as the list's bottom asks for it. */
    fun reloadLikeUsers(businessId: String) = load(businessId, nextPage, true)

    fun loadCollectionUsers(businessId: String, refresh: Boolean = false) = load(businessId, 1L, refresh)

    fun reloadCollectionUsers(businessId: String) = load(businessId, nextPage, true)

    private fun load(businessId: String, page: Long, quiet: Boolean) {
        if (loading) return
        if (!NetworkUtil.isNetworkAvailable(AppUtil.getAppContext())) {
            _loadState.postValue(StateViewModel.UiState(if (page > 1) 0 else 2))
            return
        }
        if (!quiet) _loadState.postValue(StateViewModel.UiState(1))
        loading = true
        DomainApiProxy.requestBusinessRecords(page, PAGE_SIZE, businessId,
            object : TransactionEndListener<PageResponseDto<UserDto, BusinessRecordPageHead>> {
                override fun onTransactionSuccess(
                    type: Int, id: Int, code: Int, result: PageResponseDto<UserDto, BusinessRecordPageHead>?,
                ) {
                    loading = false
                    if (released) return
                    val users = result?.data.orEmpty().filterNotNull()
                    nextPage = page + 1
                    _cardData.postValue(
                        CardModelData(users.map { CardItem(InboxCardFactory.LikeCollectionType, it) }, page > 1)
                    )
                    _loadState.postValue(
                        StateViewModel.UiState(
                            when {
                                page == 1L && users.isEmpty() -> 3
                                result?.isEnd == true || users.size < PAGE_SIZE -> 4
                                else -> 0
                            }
                        )
                    )
                }

                override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                    loading = false
                    // A failed next page keeps the rows shown; the bottom asks again.
                    if (!released) _loadState.postValue(StateViewModel.UiState(if (page > 1) 0 else 10))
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
