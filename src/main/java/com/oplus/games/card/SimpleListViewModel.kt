/*
 * Loads a paged game rank list and publishes it as cards and a title. loadData sets isLoading,
 * records the start in requestPosition and sends a RankListRequest. gameRankListener then clears
 * the flag, posts UI states through stateData() and posts the cards. requestPosition is the start
 * of the request in flight, and currentPosition is the next start to load. Only one type path is
 * handled; any other path resets the state to 0 at once.
 */
package com.oplus.games.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GameRankDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardItem
import com.oplus.common.entity.CardModelData
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.RankListRequest

class SimpleListViewModel : StateViewModel() {

    /**
     * This is the page size. After a successful request at start 20, currentPosition becomes 30.
     */
    private val defaultSize = 10
    private var currentPosition: Int = 0
    private var requestPosition: Int = 0

    val cardData: LiveData<CardModelData>
        get() = _cardData
    private val _cardData = MutableLiveData<CardModelData>()
    
    val title: LiveData<CardTitle>
        get() = _title
    private val _title = MutableLiveData<CardTitle>()
    
    /**
     * While this is true, further loadData calls return at once, so a second load during a request
     * is dropped. Each listener branch and the unknown-path branch clear it.
     */
    @Volatile
    private var isLoading = false

    /**
     * The default start is currentPosition, so calling without start fetches the next page.
     * Passing 0 reloads from the top, and topRefresh skips the full-screen loading state.
     */
    fun loadData(typePath: String, id: Int, start: Int = currentPosition, topRefresh: Boolean = false) {
        if (isLoading) {
            return
        }
        isLoading = true
        if (start == 0 && !topRefresh) {
            // loading state
            stateData().postValue(StateViewModel.UiState(1))
        }
        // The listener reads this value to tell the first page from later pages.
        requestPosition = start
        when(typePath) {
            "/exp/game_detail/rank_list" -> DomainApiProxy.requestSimple(RankListRequest(id, requestPosition, defaultSize), gameRankListener)
            else -> {
                isLoading = false
                stateData().postValue(StateViewModel.UiState(0))
            }
        }
    }

    private val gameRankListener = object : TransactionEndListener<ResponseDto<GameRankDto>> {
        override fun onTransactionSuccess(
            type: Int,
            code: Int,
            flag: Int,
            result: ResponseDto<GameRankDto>?
        ) {
            isLoading = false
            stateData().postValue(StateViewModel.UiState(0))
            // If the result or its data is null, nothing more happens, and currentPosition does
            // not advance.
            val data = result ?: return
            val tmpData = data.data ?: return
            currentPosition = requestPosition + defaultSize
            val cardList = arrayListOf<CardItem>()
            tmpData.gameRankMsgDtos?.forEach {
                // rank item card
                cardList.add(CardItem(2097408, it))
            }
            // An empty first page shows the no-content state, and no cardData is posted.
            if (requestPosition == 0 && cardList.isEmpty()) {
                // no content state
                stateData().postValue(StateViewModel.UiState(3))
                return
            }
            if(requestPosition == 0){
                // The title card goes at index 0 with type 1048985, which the factory maps to
                // HintExpandTitleHolder. A null rankName or rankRule becomes an empty string.
                cardList.add(0, CardTitle(tmpData.rankName ?: "", R.string.game_rank_title_two, tmpData.rankRule ?: "", R.string.game_rank_rule, 1048985))
                _title.postValue(CardTitle(tmpData.rankName ?: "", R.string.game_rank_title_two, tmpData.rankRule ?: "", R.string.game_rank_rule))
            }
            // The end card is added after all rank cards, so it is always the last item.
            if (tmpData.isEnd) {
                // end-of-list state
                stateData().postValue(StateViewModel.UiState(4))
                cardList.add(CardItem(SimpleCardViewHolderFactory.SIMPLE_END_TYPE))
            }
            // The flag is false only for the first page.
            _cardData.postValue(CardModelData(cardList, requestPosition > 0))
        }

        override fun onTransactionFailed(
            type: Int,
            code: Int,
            flag: Int,
            message: Any?
        ) {
            isLoading = false
            // Only a failed first page shows the error state. A later page returns to state 0, and
            // because currentPosition is unchanged, the next loadData retries the same start.
            if (requestPosition == 0) {
                // error state
                stateData().postValue(StateViewModel.UiState(2))
            } else {
                stateData().postValue(StateViewModel.UiState(0))
            }
        }
    }

}
