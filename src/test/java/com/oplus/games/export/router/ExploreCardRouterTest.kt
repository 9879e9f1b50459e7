/*
 * Checks ExploreCardRouter.getCommunityCardsData against answers read from files in a temporary
 * folder. Each test writes the JSON that the toolbox cards request for one package gets back, then
 * waits for the callback. A ResponseDto with code 2000 delivers the cards JSON to onSuccess. Code
 * 5000 still ends in onSuccess, with null data.
 */
package com.oplus.games.export.router

import com.oplus.games.explore.remote.StandInFixture
import dalranex.DataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExploreCardRouterTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theToolboxGetsAGamesToolboxCardAsJson() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write(
            "games/tool/dynamic/game/cards@pkgName=com.example.a&size=10&start=0.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000,
             "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto",
                      "cards": [{"@type": "com.heytap.cdo.card.domain.dto.toolbox.GameToolboxCardDto", "code": 7001}]}}
            """
        )
        val answer = cardsAnswer("com.example.a")
        // The card code 7001 appearing in the string shows that the card list came through as
        // JSON.
        assertEquals(true, answer!!.contains("\"code\":7001"))
    }

    @Test
    fun aFailedAnswerStillReachesTheToolbox() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write(
            "games/tool/dynamic/game/cards@pkgName=com.example.b&size=10&start=0.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 5000}
            """
        )
        val answer = cardsAnswer("com.example.b")
        // answer starts as "none" and only onSuccess changes it, so null here means onSuccess ran
        // with null data, not onFailed.
        assertEquals(null, answer)
    }

    /** Asks for the game's community cards; what reached onSuccess, or "none" after onFailed. */
    private fun cardsAnswer(pkg: String): String? {
        // A count of one, so either callback releases the wait. The callback may run on another
        // thread; await returning after countDown makes the write to answer visible here.
        val done = CountDownLatch(1)
        var answer: String? = "none"
        ExploreCardRouter().getCommunityCardsData(pkg, object : DataCallback<String> {
            override fun onSuccess(data: String?) {
                answer = data
                done.countDown()
            }

            override fun onFailed(code: Int, error: Any) {
                done.countDown()
            }
        })
        // await returns false after 20 s with no callback, which fails the test instead of letting
        // it hang.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return answer
    }
}
