/*
 * Checks that events given to the stat uploader reach a local ConfigServer only while the
 * statistics flag "sdk" is on. setUp starts the server and publishes its URL in the games.server
 * system property. tearDown stops the server, clears the property and sets SwitchConfigManager's
 * static initialized back to false, so a later test can initialize the switches again. The test
 * initializes the switches and runs the "statistic" startup task. It then toggles the flag around
 * three events and waits for the first upload.
 */
package app.stats

import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import app.track.TrackKeys
import com.heytap.nearx.cloudconfig.ConfigServer
import com.heytap.games.client.module.statis.upload.StatUploadManager
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.nearx.track.TrackSdk
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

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
        // The switches are set once a process; other tests set their own.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
    }

    @Test
    fun appEventsReachTheTrackServerOnlyWhileTheSdkFlagIsOn() {
        // The start's switches, then its statistic task: GameSdkInitializer registers the uploader
        // with the stat SDK.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // A device without a Wi-Fi Direct name is named by its Bluetooth name.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "bluetooth_name", "Ann's phone")
        StartupTaskList().runTask("statistic")
        // The Bluetooth name must be in Settings.Secure before the task runs; the test reads what
        // the task kept from LaunchStats' static deviceName.
        assertEquals("Ann's phone", ReflectionHelpers.getStaticField<String>(app.stat.LaunchStats::class.java, "deviceName"))
        StatisticsManager.setFlag("sdk", true)
        // A threshold of 2 matches the two events the flag lets through, which the test expects
        // together in the first upload.
        TrackSdk.getInstance(TrackKeys.appId).uploadCountThreshold = 2
        val stats = StatUploadManager.getInstance()

        stats.uploadEvent("10_1001", "10_1001_001", mutableMapOf("page_id" to "5001"))
        StatisticsManager.setFlag("sdk", false)
        // Sent while the flag is off, so its id must be missing from the upload.
        stats.uploadEvent("10_1001", "10_1001_002", mutableMapOf("page_id" to "5002"))
        StatisticsManager.setFlag("sdk", true)
        // A null parameter map is accepted, and the event is still expected in the upload.
        stats.uploadEvent("10_1001", "10_1001_003", null)

        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds; if nothing arrives, first() below throws
        // NoSuchElementException.
        while (server.uploads.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val body = JSONObject(server.uploads.first())
        assertEquals(TrackKeys.appId, body.getJSONObject("head").getLong("appId"))
        val events = body.getJSONArray("body")
        assertEquals(listOf("10_1001_001", "10_1001_003"), (0 until events.length()).map { events.getJSONObject(it).getString("\$event_id") })
    }
}
