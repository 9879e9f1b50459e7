package com.oplus.games.explore.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.BusinessRecordPageHead
import com.heytap.global.community.dto.res.OfficialPageHead
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.UserDto
import com.heytap.global.community.dto.res.message.OfficialV2Dto
import com.nearme.common.util.AppUtil
import com.nearme.common.util.NetworkUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.CardModelData
import com.oplus.common.view.StateViewModel
import com.oplus.games.core.global.GlobalRedDotStore
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.inbox.card.InboxCardFactory
import com.oplus.games.explore.inbox.card.InboxMessage
import com.oplus.games.explore.remote.DomainApiProxy
import extra.LinkExtra
import message.TextMessageBody
import message.UserMessageBody

/**
 * The users who liked (the praise page) or collected (the collect page) a post, page by page, for
 * LikeCollectionUserListFragment, and the inbox's message sessions for InboxActivity.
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

    /** The first page of the likers; with [refresh] (the list's pull) without the page's loading state. */
    fun loadLikeUsers(businessId: String, refresh: Boolean = false) = users(businessId, 1L, refresh, DomainApiProxy::requestUserRecords)

    /** The next page, as the list's bottom asks for it. */
    fun reloadLikeUsers(businessId: String) = users(businessId, nextPage, true, DomainApiProxy::requestUserRecords)

    fun loadCollectionUsers(businessId: String, refresh: Boolean = false) =
        users(businessId, 1L, refresh, DomainApiProxy::requestBusinessRecords)

    fun reloadCollectionUsers(businessId: String) = users(businessId, nextPage, true, DomainApiProxy::requestBusinessRecords)

    /**
     * The inbox's message sessions, one an official account, for its private message card; the
     * first page read marks the inbox's notifications read up to its newest.
     */
    fun loadMessages() = messages(1L)

    fun reloadMessages() = messages(nextPage)

    private fun users(
        businessId: String, page: Long, quiet: Boolean,
        request: (Long, Int, String, TransactionEndListener<PageResponseDto<UserDto, BusinessRecordPageHead>>) -> Unit,
    ) = load<UserDto, BusinessRecordPageHead>(page, quiet, { request(page, PAGE_SIZE, businessId, it) }) { users ->
        users.map { CardItem(InboxCardFactory.LikeCollectionType, it) }
    }

    private fun messages(page: Long) = load<OfficialV2Dto, OfficialPageHead>(
        page, page > 1, { DomainApiProxy.requestOfficialMessages(page.toInt(), PAGE_SIZE, it) },
    ) { sessions ->
        if (page == 1L) sessions.maxOfOrNull { it.time }?.let { GlobalRedDotStore.setNotificationReadTime(AccountModuleImpl.instance.userId, it) }
        sessions.map {
            CardItem(
                InboxCardFactory.PrivateCardType,
                InboxMessage(it.officialId, it.time, userBody = UserMessageBody(it.name, null), textBody = TextMessageBody(it.content), extra = LinkExtra(null, it.name)),
            )
        }
    }

    private fun <T, H> load(
        page: Long, quiet: Boolean,
        request: (TransactionEndListener<PageResponseDto<T, H>>) -> Unit,
        toCards: (List<T>) -> List<CardData>,
    ) {
        if (loading) return
        if (!NetworkUtil.isNetworkAvailable(AppUtil.getAppContext())) {
            _loadState.postValue(StateViewModel.UiState(if (page > 1) 0 else 2))
            return
        }
        if (!quiet) _loadState.postValue(StateViewModel.UiState(1))
        loading = true
        request(object : TransactionEndListener<PageResponseDto<T, H>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<T, H>?) {
                loading = false
                if (released) return
                val items = result?.data.orEmpty().filterNotNull()
                nextPage = page + 1
                _cardData.postValue(CardModelData(toCards(items), page > 1))
                _loadState.postValue(
                    StateViewModel.UiState(
                        when {
                            page == 1L && items.isEmpty() -> 3
                            result?.isEnd == true || items.size < PAGE_SIZE -> 4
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
