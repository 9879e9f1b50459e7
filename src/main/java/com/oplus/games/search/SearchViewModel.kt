package com.oplus.games.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.search.database.SearchDataBase
import com.oplus.games.search.database.SearchHistoryEntity
import com.oplus.games.search.history.SearchHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paging.PagingError
import java.util.UUID

/**
 * The search screen's data: the recent searches kept in the search database, and the pages of
 * results for the current keyword from the server.
 */
class SearchViewModel : ViewModel() {

    companion object {
        private const val MAX_HISTORY = 10
    }

    private val historyDao get() = SearchDataBase.getInstance().searchHistoryDao()

    private val mHistory = MutableLiveData<List<SearchHistoryItem>>()

    val history: LiveData<List<SearchHistoryItem>> get() = mHistory

    var keyword = ""
        private set

    // One id per search, so the server can tell the pages of one search apart.
    private var reqId = ""

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            postHistory()
        }
    }

    /** Keeps [word] as the newest search: one row per word, the oldest beyond the limit dropped. */
    fun addHistory(word: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val key = word.trim()
            val old = historyDao.findHistoryByKeyword(key)
            if (old != null) {
                historyDao.updateHistory(old.copy(inputWord = word, updateTime = now))
            } else {
                historyDao.insertHistory(SearchHistoryEntity(keyword = key, inputWord = word, updateTime = now))
            }
            historyDao.deleteExtraHistory()
            postHistory()
        }
    }

    fun deleteHistory(item: SearchHistoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDao.deleteHistory(item.getRecord())
            postHistory()
        }
    }

    private fun postHistory() {
        mHistory.postValue(historyDao.queryRecentHistory(MAX_HISTORY).map { SearchHistoryItem(it) })
    }

    /** Starts a new search; its pages come from [loadPage]. */
    fun search(word: String) {
        keyword = word
        reqId = UUID.randomUUID().toString()
    }

    /** One page of the current keyword's results; runs on the paging worker. */
    fun loadPage(page: Int, size: Int): SearchResultPage = try {
        val data = DomainApiProxy.searchRequest(keyword, reqId, page * size, size)?.data
        // An answer without a list is a search that found nothing (an empty page), not a failure.
        if (data != null && data.searchItemDtos == null) data.searchItemDtos = emptyList()
        SearchResultPage(data, null)
    } catch (e: Exception) {
        SearchResultPage(null, PagingError(PagingError.TYPE_NETWORK, "network error", e))
    }
}
