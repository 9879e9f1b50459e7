package app.tangram

import android.os.Looper
import com.games.gameslobby.tangram.activity.GamePlayActivity
import com.games.gameslobby.tangram.activity.MoreCardActivity
import com.nearme.common.util.AppUtil
import com.tmall.wireless.vaf.virtualview.core.ViewBase
import com.tmall.wireless.vaf.virtualview.event.EventData
import games.lobby.constants.ApiUrls
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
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
import java.time.Duration

/** A lobby card's click: the game's listing is checked with the server, then its H5 screen opens. */
@RunWith(RobolectricTestRunner::class)
class CardClickHandlerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val data = tmp.newFolder("data")
        File(data, "minigame").mkdirs()
        // App 7 is listed (data true), while app 8 is not (data false).
        File(data, "minigame/verification@app_id=7.json").writeText("""{"code": 0, "data": true}""")
        File(data, "minigame/verification@app_id=8.json").writeText("""{"code": 0, "data": false}""")
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        ApiUrls.baseUrl = "https://127.0.0.1:" + StandInServer.start(data)
    }

    /** Clicks the card of [appId]; the request it made, or null. */
    private fun click(handler: CardClickHandler, appId: String): StandInServer.Received? {
        // Requests already received are skipped with drop(before), so only this click's request is
        // matched.
        val before = StandInServer.received().size
        // card_pos "1" reappears as the pre_card_pos extra of the started intent.
        val card = JSONObject().put("appid", appId).put("appIcon", "https://img.example/$appId.png")
            .put("pkgName", "com.example.h5game").put("type", "GamesLobbyBigCard")
            .put("card_pos", "1").put("pos", "2")
        handler.process(EventData(ViewBase("https://h5.example/game/$appId", card)))
        val end = System.currentTimeMillis() + 10000
        // Waits up to 10 seconds for a request whose query is exactly app_id=<appId>.
        while (StandInServer.received().drop(before).none { it.query == "app_id=$appId" } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // Then about a second of idling (50 rounds of 20 ms), so work posted to the main thread
        // once the answer arrives has run before the checks.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Null when no request for this app arrived in time.
        return StandInServer.received().drop(before).lastOrNull { it.query == "app_id=$appId" }
    }

    @Test
    fun aListedGameOpensItsH5ScreenAnUnlistedOneOnlyATip() {
        val activity = Robolectric.buildActivity(MoreCardActivity::class.java).setup().get()
        val handler = CardClickHandler(activity, "1003", "1001", "lobby")

        assertEquals("/minigame/verification", click(handler, "7")?.path)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamePlayActivity::class.java.name, started.component!!.className)
        assertEquals("https://h5.example/game/7", started.getStringExtra("url"))
        assertEquals("7", started.getStringExtra("appid"))
        assertEquals("1", started.getStringExtra("pre_card_pos"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the repeat-click window
        click(handler, "8")
        // An unlisted game starts no activity and only shows a toast.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Loading failed.", ShadowToast.getTextOfLatestToast())
    }
}
