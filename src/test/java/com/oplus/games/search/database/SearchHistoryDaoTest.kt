package com.oplus.games.search.database

import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {

    @Test
    fun searchesAreKeptNewestFirstAndDeletedOneByOne() {
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        // Room refuses the main thread, as the app's callers know.
        Executors.newSingleThreadExecutor().submit { searches() }.get()
    }

    private fun searches() {
        val dao = SearchDataBase.getInstance().searchHistoryDao()
        dao.insertHistory(SearchHistoryEntity(keyword = "racing", inputWord = "Racing", updateTime = 1))
        dao.insertHistory(SearchHistoryEntity(keyword = "puzzle", inputWord = "puzzle", updateTime = 2))
        // Searching a word again moves it to the top.
        dao.updateHistory(dao.findHistoryByKeyword("racing")!!.copy(updateTime = 3))
        assertEquals(listOf("racing", "puzzle"), dao.queryRecentHistory(10).map { it.keyword })

        dao.deleteHistory(dao.findHistoryByKeyword("racing")!!)
        assertEquals(listOf("puzzle"), dao.queryRecentHistory(10).map { it.keyword })
        dao.insertHistory(SearchHistoryEntity(keyword = "sports", updateTime = 4))
        dao.deleteExtraHistory(1)
        assertEquals(listOf("sports"), dao.queryRecentHistory(10).map { it.keyword })
    }
}
