/*
 * Pages collected threads through ThreadPagingSource's load against written replies. The page at
 * start 0 holds two threads, and the page at start 10 answers with code 5000 and status 1.
 */
package com.oplus.games.usercenter.collect

import androidx.paging.PagingSource
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.usercenter.collect.thread.ThreadItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadPagingSourceTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun collectedThreadsArePagedFromTheServer() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/userspace/collect/page@collectType=1&start=0.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.global.community.dto.res.userspace.CollectDto",
                      "collectThreadDtoList": [{"tid": 7, "title": "First"}, {"tid": 8, "title": "Second"}]}}
            """)
        server.write("games/userspace/collect/page@collectType=1&start=10.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 5000, "status": 1}
            """)
        val source = ThreadPagingSource()
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10)) }
                as PagingSource.LoadResult.Page<Int, ThreadItem>
        // Each item keeps its thread's tid and is marked as collected. A refresh has no previous
        // key, and after two threads nextKey is 2, the key the append below loads with.
        assertEquals(listOf(7L, 8L), first.data.map { it.dto.tid })
        assertTrue(first.data.all { it.isCollected })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // A page the server answers with a failed status ends in an error, not an empty page.
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 10)) }
        assertTrue(second is PagingSource.LoadResult.Error)
    }
}
