/*
 * Tests CardListTransaction directly. run builds a transaction for a page path with start 0 and
 * size 20, attaches the listener from StandInFixture.await, starts it on AppGateway's io scheduler
 * and blocks for the outcome. The tests cover a served page, a reply without data and an error
 * status.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.cdo.card.domain.dto.games.TitleCardDto
import com.nearme.AppGateway
import com.nearme.network.internal.NetWorkError
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.explore.remote.request.CardListResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CardListTransactionTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
    }

    private fun run(path: String) = server.await<CardListResult> { listener: TransactionEndListener<CardListResult> ->
        val transaction = CardListTransaction(null, path, 0, 20, mapOf("req-id" to "r0"))
        // The listener is set before the transaction starts, so its outcome cannot be missed.
        transaction.endListener = listener
        AppGateway.getInstance().transactionManager.startTransaction(transaction, AppGateway.getInstance().schedulers.io())
    }

    @Test
    fun aPageOfCardsComesFromTheServer() {
        // received() keeps requests from earlier tests, so only those after this count are checked
        // below.
        val before = StandInServer.received().size
        server.write(
            "games/dynamic/v2/page/home@size=20&start=0.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto", "title": "Home", "isEnd": 0,
                      "cards": [{"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Hot"}]}}
            """
        )
        val (result, _) = run("/home")
        assertEquals(CardListResult.Status.OK, result!!.status)
        assertEquals("Home", result.layoutDto.title)
        assertEquals("Hot", (result.layoutDto.cards[0] as TitleCardDto).title)
        // position is 20, the start of 0 plus the page size of 20, not the count of the single
        // card returned.
        assertEquals(20, result.position)
        assertTrue(StandInServer.received().drop(before).any { it.path == "/games/dynamic/v2/page/home" })
    }

    @Test
    fun anEmptyPageEndsTheList() {
        // A successful response with no data at all.
        server.write("games/dynamic/v2/page/empty.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val (result, _) = run("empty")
        assertEquals(CardListResult.Status.NO_MORE, result!!.status)
        // Even without data, layoutDto is present and marked as the end.
        assertEquals(1, result.layoutDto.isEnd)
    }

    @Test
    fun anErrorStatusReachesTheFailurePath() {
        server.write("games/dynamic/v2/page/broken.status", "503")
        val (_, reason) = run("broken")
        assertEquals(503, (reason as NetWorkError).errorCode)
    }
}
