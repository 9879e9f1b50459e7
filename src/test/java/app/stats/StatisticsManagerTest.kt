package app.stats

import app.track.TrackKeys
import com.heytap.nearx.cloudconfig.ConfigServer
import com.nearme.common.util.AppUtil
import com.oplus.nearx.track.TrackSdk
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsManagerTest {

    private lateinit var server: ConfigServer

    @Before
    fun setUp() {
        server = ConfigServer()
        System.setProperty("games.server", server.url)
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("games.server")
    }

    @Test
    fun appEventsReachTheTrackServerOnlyWhileTheSdkFlagIsOn() {
        StatisticsManager.setEnabled(true)
        StatisticsManager.setFlag("sdk", true)
        StatisticsManager.init()
        TrackSdk.getInstance(TrackKeys.appId).uploadCountThreshold = 2

        StatisticsManager.track("10_1001", "10_1001_001", mutableMapOf("page_id" to "5001"))
        StatisticsManager.setFlag("sdk", false)
        StatisticsManager.track("10_1001", "10_1001_002", mutableMapOf("page_id" to "5002"))
        StatisticsManager.setFlag("sdk", true)
        StatisticsManager.track("10_1001", "10_1001_003", null)

        val deadline = System.currentTimeMillis() + 10_000
        while (server.uploads.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val body = JSONObject(server.uploads.first())
        assertEquals(TrackKeys.appId, body.getJSONObject("head").getLong("appId"))
        val events = body.getJSONArray("body")
        assertEquals(listOf("10_1001_001", "10_1001_003"), (0 until events.length()).map { events.getJSONObject(it).getString("\$event_id") })
    }
}
