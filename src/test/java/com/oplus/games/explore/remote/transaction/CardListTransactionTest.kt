package com.oplus.games.explore.remote.transaction

import android.content.Context
import com.heytap.cdo.card.domain.dto.games.TitleCardDto
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.network.internal.NetWorkError
import com.nearme.transaction.TransactionListener
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.oplus.games.explore.remote.request.CardListResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CardListTransactionTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File

    @Before
    fun pointTheAppAtTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        app.getSharedPreferences(SharedPrefUtil.gameSpacePrefName, Context.MODE_PRIVATE).edit()
            .putInt(SharedPrefUtil.engineerEnv, 1).commit()
        data = tmp.newFolder("data")
        val port = StandInServer.start(data)
        GameExploreUrls.setTestHost("127.0.0.1:$port")
        AppGateway.getInstance().netRequestEngine.setDefaultMimeType("application/x2-protostuff; charset=UTF-8")
    }

    private fun write(path: String, text: String) {
        File(data, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    private fun run(path: String): Pair<Any?, Boolean> {
        val done = CountDownLatch(1)
        var outcome: Pair<Any?, Boolean> = null to false
        val transaction = CardListTransaction(null, path, 0, 20, mapOf("req-id" to "r0"))
        transaction.setListener(object : TransactionListener<CardListResult> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: CardListResult?) {
                outcome = result to true
                done.countDown()
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                outcome = failedReason to false
                done.countDown()
            }
        })
        AppGateway.getInstance().transactionManager.startTransaction(transaction, AppGateway.getInstance().schedulers.io())
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return outcome
    }

    @Test
    fun aPageOfCardsComesFromTheServerInProtostuff() {
        write(
            "games/dynamic/v2/page/home@size=20&start=0.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto", "title": "Home", "isEnd": 0,
                      "cards": [{"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Hot"}]}}
            """
        )
        val (result, ok) = run("/home")
        assertTrue(ok)
        result as CardListResult
        assertEquals(CardListResult.Status.OK, result.status)
        assertEquals("Home", result.layoutDto.title)
        assertEquals("Hot", (result.layoutDto.cards[0] as TitleCardDto).title)
        assertEquals(20, result.position)
        val sent = StandInServer.received().last()
        assertEquals("/games/dynamic/v2/page/home", sent.path)
    }

    @Test
    fun anErrorStatusReachesTheFailurePath() {
        write("games/dynamic/v2/page/broken.status", "503")
        val (reason, ok) = run("broken")
        assertTrue(!ok)
        assertEquals(503, (reason as NetWorkError).errorCode)
    }
}
