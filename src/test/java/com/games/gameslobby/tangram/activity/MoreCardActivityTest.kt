package com.games.gameslobby.tangram.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.games.gameslobby.tangram.jump.JumpProxy
import com.games.gameslobby.tangram.view.common.GamesLobbyMainView
import com.nearme.common.util.AppUtil
import games.lobby.constants.ApiUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

/** A lobby "more" link opens the rank's page, which lists the rank's cards from the lobby server. */
@RunWith(RobolectricTestRunner::class)
class MoreCardActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aMoreLinkOpensTheRanksCards() {
        val data = tmp.newFolder("data")
        File(data, "minigame").mkdirs()
        // Rank 3's answer has end set to true and a single GamesLobbyBigCard titled "1. Sky
        // Runner".
        File(data, "minigame/rank@rankId=3.json").writeText(
            """{"end": true, "data": [{"id": "rank", "items": [{"type": "GamesLobbyBigCard", "version": 1, "title": "1. Sky Runner"}]}]}""")
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        ApiUrls.baseUrl = "https://127.0.0.1:" + StandInServer.start(data)
        val lobby = Robolectric.buildActivity(MoreCardActivity::class.java).setup().get()

        // rankId=3 and title=Top come from the URI; they reappear as the page title and in the
        // rank request.
        JumpProxy.handleUri(lobby, Uri.parse("games://games_lobby/tangram/more_card?rankId=3&title=Top"), "1001", "lobby")
        val intent: Intent = shadowOf(lobby).nextStartedActivity
        // Counted after the jump and before the new activity exists, so drop(before) leaves only
        // the new page's requests.
        val before = StandInServer.received().size
        val more = Robolectric.buildActivity(MoreCardActivity::class.java, intent).setup().get()
        assertEquals("Top", more.title)
        val list = (more.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as GamesLobbyMainView)
            .getRefreshRecyclerView()
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds, idling the main looper, until the recycler view has a child.
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(list.childCount == 1)
        assertEquals("1. Sky Runner", (list.getChildAt(0) as TextView).text.toString())
        // Compared as sets of key=value pairs so parameter order does not matter; pageNo=1 and
        // pageId=1002 are expected beside rankId.
        assertEquals("rankId=3&pageNo=1&pageId=1002".split("&").toSet(), StandInServer.received().drop(before).last { it.path == "/minigame/rank" }.query.split("&").toSet())
    }

    @Test
    fun aGameWhoseStatusAnswerHasNoDataAsksToCheckTheNetwork() {
        val data = tmp.newFolder("data")
        File(data, "minigame").mkdirs()
        File(data, "minigame/verification@app_id=7.json").writeText("""{"code": 404, "msg": "no such game"}""")
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        ApiUrls.baseUrl = "https://127.0.0.1:" + StandInServer.start(data)
        val lobby = Robolectric.buildActivity(MoreCardActivity::class.java).setup().get()

        JumpProxy.requestAndOpen(lobby, "https://127.0.0.1/game", "7", "", "com.example.game", "1001", "lobby", "", "", "")
        val end = System.currentTimeMillis() + 10000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The card test expects "Loading failed." when data is false; an answer with no data at
        // all shows check_network instead.
        assertEquals(lobby.getString(com.games.gameslobby.R.string.check_network), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(lobby).nextStartedActivity)
    }
}
