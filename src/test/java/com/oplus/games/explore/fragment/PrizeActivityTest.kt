/*
 * Opens PrizeActivity on prize id 7 and checks that it requests /games/prize/list, titles itself
 * with the prize name, lists the prize's games and, once scrolled to the end, shows the end text
 * having made exactly one such request. setUp gives StandInFixture a fresh temporary folder,
 * registers GameRankCardFactory for card type 2000 and initialises the switches with review on.
 * The test writes the response file into that folder before building the activity, because the
 * activity asks for it while it is being set up.
 */
package com.oplus.games.explore.fragment

import android.content.Intent
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.CardApi
import com.oplus.games.explore.R
import com.oplus.games.explore.card.GameRankCardFactory
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PrizeActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        CardApi.registerCard(2000, GameRankCardFactory::class.java)
        SwitchConfigManager.init(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = """{"templateLevel":3,"template":[{"name":"review","switch":1}]}"""
        })
    }

    @Test
    fun thePrizeRankingShowsThePrizeAndItsGamesAndEnds() {
        // The file name carries the request path and its prizeTagId query, matching the prize_id
        // of 7 passed in the intent below; the response holds two games.
        server.write(
            "games/prize/list@prizeTagId=7.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.global.community.dto.res.detail.GamePrizeDto", "prizeName": "Best puzzle", "gameExpendInfoDtos": [
                {"title": "Sky Courier", "pkgName": "com.example.sky", "point": 86, "reviewNum": 4},
                {"title": "Tide Keeper", "pkgName": "com.example.tide", "point": 72, "reviewNum": 9}]}}
            """
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PrizeActivity::class.java)
            .putExtra(ExploreJumpImpl.PARAM_ALL, bundleOf("prize_id" to "7"))
        // Requests counted before the activity starts, so the checks below look only at those this
        // activity makes.
        val before = StandInServer.received().size
        val activity = Robolectric.buildActivity(PrizeActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ranking)
        val end = System.currentTimeMillis() + 20_000
        // The title fills in once the response arrives off the main thread, so the loop drains the
        // main looper and sleeps in turns, up to the 20 s deadline shared with the scroll loop
        // below.
        while (activity.findViewById<TextView>(R.id.top_title_name).text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Best puzzle", activity.findViewById<TextView>(R.id.top_title_name).text.toString())
        assertTrue(StandInServer.received().drop(before).any { it.path == "/games/prize/list" })
        val texts = mutableListOf<String>()
        // Collects the text of each TextView under v, depth first; inside the list only rows the
        // RecyclerView has laid out are reached.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        assertTrue(texts.containsAll(listOf("Sky Courier", "Tide Keeper")))
        // The one page is the whole list: it ends there, and no other page is asked for.
        while ("No more content" !in texts && System.currentTimeMillis() < end) {
            // Scrolling to the last item is what would ask for a further page; the texts are
            // gathered again after each pass because the rows are rebound.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            texts.clear()
            collect(list)
        }
        assertTrue(texts.toString(), "No more content" in texts)
        // Exactly 1: reaching the end of the list did not start a second request for the prize.
        assertEquals(1, StandInServer.received().drop(before).count { it.path == "/games/prize/list" })
    }
}
