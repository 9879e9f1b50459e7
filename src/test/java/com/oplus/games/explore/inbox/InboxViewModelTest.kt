/*
 * Checks InboxViewModel's paging of like users on business 201. A first page of 20 users and a
 * second, last page of 1 are written to StandInFixture's folder; loadLikeUsers and reloadLikeUsers
 * each take one page. The cardData and loadState values the observers collect are then compared in
 * order: the first delivery replaces the list, the second adds to it.
 */
package com.oplus.games.explore.inbox

import android.os.Looper
import com.oplus.common.entity.CardModelData
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InboxViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aFullPageLetsTheBottomLoadTheNextWhoseRowsAreAddedUntilTheLast() {
        val server = StandInFixture(tmp.newFolder("data"))
        val page = "games/userspace/business/praise/page@businessId=201&pageNo=%d.json"
        // users(1, 20) gives users 1 to 20 and users(21, 1) only user 21, so the two pages do not
        // overlap.
        fun users(from: Int, count: Int) = (from until from + count).joinToString(",") {
            """{"@type": "com.heytap.global.community.dto.res.UserDto", "userId": "$it", "name": "User $it"}"""
        }
        server.write(page.format(1), """{"@type": "com.heytap.global.community.dto.res.PageResponseDto", "data": [${users(1, 20)}]}""")
        server.write(page.format(2), """{"@type": "com.heytap.global.community.dto.res.PageResponseDto", "isEnd": true, "data": [${users(21, 1)}]}""")
        val model = InboxViewModel()
        val pages = mutableListOf<CardModelData>()
        val states = mutableListOf<Int>()
        model.cardData.observeForever { pages += it }
        model.loadState.observeForever { states += it.state }
        // Waits up to 20 s for count pages, draining the main looper so values posted to the
        // LiveData reach the observers.
        fun await(count: Int) {
            val end = System.currentTimeMillis() + 20_000
            while (pages.size < count && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        model.loadLikeUsers("201")
        await(1)
        // The second call fetches pageNo=2, the page marked isEnd.
        model.reloadLikeUsers("201")
        await(2)
        assertEquals(listOf(20, 1), pages.map { it.data.size })
        assertEquals(listOf(false, true), pages.map { it.isAdd })
        // The load states seen in order: 1, 0, then 4 after the last page.
        assertEquals(listOf(1, 0, 4), states)
    }
}
