/*
 * Runs InstantPlayFragment inside a MoreCardActivity under Robolectric, with ApiUrls.baseUrl
 * pointed at a local server that StandInServer.start starts on a temporary folder. Each test
 * writes the reply files into that folder, opens the tab with open(), and then polls with waitFor
 * while the main looper idles, until the lobby's recycler view shows the expected texts. The tests
 * cover paging across two pages, the verification request a card tap sends before GamePlayActivity
 * starts, the network-error state and its retry, and the recently-played card filled from
 * LobbyPreferences. setUp has to run before open, because the base URL and the switch manager are
 * set there.
 */
package com.oplus.games.mygames.ui.main

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.games.gameslobby.tangram.activity.GamePlayActivity
import com.games.gameslobby.tangram.activity.MoreCardActivity
import com.games.gameslobby.tangram.bean.RecentPlayGameBean
import com.games.gameslobby.tangram.jump.JumpProxy
import com.games.gameslobby.tangram.sp.LobbyPreferences
import com.games.gameslobby.tangram.view.common.GamesLobbyMainView
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.SharedPrefUtil
import games.lobby.constants.ApiUrls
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
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.io.File

/** The instant-play tab: the games lobby's list from the lobby server, page by page; a card opens its game. */
@RunWith(RobolectricTestRunner::class)
class InstantPlayFragmentTest {

    /**
     * JUnit gives each test a fresh folder, so reply files written by one test are never seen by
     * another.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File

    @Before
    fun setUp() {
        // This is the folder handed to StandInServer.start, and write() puts every reply file
        // under it.
        data = tmp.newFolder("data")
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // start returns the port, which is appended to the loopback address, so lobby requests
        // built from ApiUrls.baseUrl go to this server over https.
        ApiUrls.baseUrl = "https://127.0.0.1:" + StandInServer.start(data)
    }

    /**
     * Missing parent folders are created first, so a nested name such as
     * minigame/page@pageNo=1.json can be written in one call; an existing file is overwritten.
     */
    private fun write(path: String, text: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(text)

    private fun card(id: String, type: String, title: String, appId: String = "") =
        """{"id": "$id", "items": [{"type": "$type", "version": 1, "title": "$title", "appid": "$appId", "h5Url": "https://h5.example/game/$appId"}]}"""

    /**
     * setup takes the activity through create, start and resume, and commitNow adds the fragment
     * at once, so its view exists when this returns. The lobby view is read as the first child of
     * the content frame. The controller can be passed in so that a test can later pause and resume
     * the same activity.
     */
    private fun open(controller: ActivityController<MoreCardActivity> = Robolectric.buildActivity(MoreCardActivity::class.java)):
            Pair<MoreCardActivity, GamesLobbyMainView> {
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, InstantPlayFragment()).commitNow()
        return activity to activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as GamesLobbyMainView }
    }

    /**
     * Polls for up to 10 seconds and idles the main looper between checks, so posted work and
     * responses handed to the main thread get to run. The final assertTrue fails the test if the
     * condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Only children that are attached to the recycler view count. Each one is cast to TextView, so
     * a card rendered as any other view throws instead of being skipped.
     */
    private fun texts(view: GamesLobbyMainView) = (0 until view.getRefreshRecyclerView().childCount)
        .map { (view.getRefreshRecyclerView().getChildAt(it) as TextView).text.toString() }

    @Test
    fun theLobbyListsItsPagesAndACardOpensItsGameAfterTheListingCheck() {
        // The recent game is seeded before the tab opens, so the entry marked makeup_local recent
        // can show its package name, com.example.recent.
        LobbyPreferences.addRecentPlayGame(RecentPlayGameBean("5", "", "https://h5.example/game/5", "com.example.recent", System.currentTimeMillis()))
        // Page 1 sets end to false, so the lobby must ask for page 2 as well. The small card has
        // only a pkgName, and the assertion below expects that name as its text.
        write("minigame/page@pageNo=1.json", """{"end": false, "data": [
            ${card("id_recentplay_title", "GamesLobbyTitleCard", "Recently played")},
            {"id": "id_recentplay_card", "makeup_local": "recent", "makeup_version": "1"},
            ${card("hot", "GamesLobbyBigCard", "Sky Runner", "7")},
            {"id": "small", "items": [{"type": "GamesLobbySmallCard", "version": 1, "pkgName": "com.example.tower"}]}]}""")
        write("minigame/page@pageNo=2.json", """{"end": true, "data": [${card("new", "GamesLobbyBigCard", "Star Kart", "9")}]}""")
        // Verification for app id 7 answers data true; the test expects the game screen to start
        // after this request.
        write("minigame/verification@app_id=7.json", """{"data": true}""")
        val (activity, lobby) = open()

        // Five texts are expected: the title, the recent game, Sky Runner, the small card's
        // package name, and Star Kart from page 2.
        waitFor { texts(lobby).size == 5 }
        assertEquals(listOf("Recently played", "com.example.recent", "Sky Runner", "com.example.tower", "Star Kart"), texts(lobby))
        // The last page request carries pageNo=2 with pageId 1001, which shows that the second
        // page was fetched with this tab's page id.
        assertEquals("pageNo=2&pageId=1001",
            StandInServer.received().last { it.path == "/minigame/page" }.query)

        // Requests are counted before the tap, so the check below looks only at requests sent
        // after it.
        val before = StandInServer.received().size
        // Child 2 is the Sky Runner card, whose app id is 7.
        lobby.getRefreshRecyclerView().getChildAt(2).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamePlayActivity::class.java.name, started.component!!.className)
        // The url extra carries the card's h5Url.
        assertEquals("https://h5.example/game/7", started.getStringExtra("url"))
        // The verification request sent after the tap carries the tapped card's app id.
        assertEquals("app_id=7", StandInServer.received().drop(before).last { it.path == "/minigame/verification" }.query)

        // A link that isn't the lobby's own goes to the app's jump handler, which the tab sets.
        SharedPrefUtil.commitFirstStatement(activity, false)
        JumpProxy.handleUri(activity, Uri.parse("market://google?pkg=com.example.game"), "1001", "games_Instant_play")
        assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun aFailedPageShowsTheNetworkErrorAndATapLoadsItAgain() {
        // The status file holds 503, so page requests fail and the loading layout is expected to
        // reach NET_ERROR.
        write("minigame/page.status", "503")
        val (_, lobby) = open()
        // Child 1 of the lobby view is the loading-state layout. Its own child 1 is the error
        // text, which the retry below also taps.
        val loading = lobby.getChildAt(1) as com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout
        waitFor { loading.state == LoadingState.NET_ERROR }
        assertEquals("Check your network settings and try again", (loading.getChildAt(1) as TextView).text.toString())

        // The status file is removed and page.json is written without a page number, so the retry
        // succeeds; end true stops any further paging.
        File(data, "minigame/page.status").delete()
        write("minigame/page.json", """{"end": true, "data": [${card("hot", "GamesLobbyBigCard", "Sky Runner", "7")}]}""")
        loading.getChildAt(1).performClick()
        waitFor { texts(lobby) == listOf("Sky Runner") }
        // Once a load succeeds, the loading layout is hidden.
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun theRecentGamesShowOnAPageWithoutSmallCards() {
        LobbyPreferences.addRecentPlayGame(RecentPlayGameBean("5", "", "https://h5.example/game/5", "com.example.recent", 1L))
        // This page has no small card, so only three texts are expected: the title, the recent
        // game and Sky Runner.
        write("minigame/page.json", """{"end": true, "data": [
            ${card("id_recentplay_title", "GamesLobbyTitleCard", "Recently played")},
            {"id": "id_recentplay_card", "makeup_local": "recent", "makeup_version": "1"},
            ${card("hot", "GamesLobbyBigCard", "Sky Runner", "7")}]}""")
        val (_, lobby) = open()
        waitFor { texts(lobby).size == 3 }
        assertEquals(listOf("Recently played", "com.example.recent", "Sky Runner"), texts(lobby))
    }

    @Test
    fun withoutRecentGamesTheRecentCardWaitsUntilAGameWasPlayed() {
        write("minigame/page.json", """{"end": true, "data": [
            ${card("id_recentplay_title", "GamesLobbyTitleCard", "Recently played")},
            {"id": "id_recentplay_card", "makeup_local": "recent", "makeup_version": "1"},
            ${card("small", "GamesLobbySmallCard", "", "8")}]}""")
        // The controller is kept so that the same activity can be paused and resumed after a game
        // is recorded.
        val controller = Robolectric.buildActivity(MoreCardActivity::class.java)
        val (_, lobby) = open(controller)
        // No recent game exists yet, so only the small card is shown. Its title is empty and it
        // has no pkgName, which is why the later assertion expects an empty text for it.
        waitFor { texts(lobby).size == 1 }

        LobbyPreferences.addRecentPlayGame(RecentPlayGameBean("7", "", "https://h5.example/game/7", "com.example.played", 1L))
        // Pausing and resuming after the game is recorded makes the tab add the title and the
        // recent entry, which gives three texts.
        controller.pause().resume()
        waitFor { texts(lobby).size == 3 }
        assertEquals(listOf("Recently played", "com.example.played", ""), texts(lobby))
    }
}
