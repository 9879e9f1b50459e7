/*
 * Checks that the public statistic provider, fetched by its ARouter path, gives a track API for
 * app id 3012 only after being initialised, and that only the event committed after the
 * first-statement flag is written reaches the server. The "games.server" property points at a
 * local ConfigServer, the provider is initialised twice, and two events are committed around the
 * statement. The test then polls that server's uploads for up to ten seconds, and the server is
 * stopped after each test.
 */
package com.platform.usercenter.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.nearx.cloudconfig.ConfigServer
import com.oplus.games.core.SharedPrefUtil
import com.oplus.nearx.track.TrackSdk
import com.platform.usercenter.AccountCentreRule
import com.torlevex.usercenter.api.entity.AppConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PublicStatisticProviderImTest {

    /** The account centre's router; no one signs in. */
    @get:Rule
    val centre = AccountCentreRule(signOut = false)

    private val app = RuntimeEnvironment.getApplication()
    private val server = ConfigServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theAccountCentresEventsAreSentOnceTheStatementIsAccepted() {
        // Set before the provider is looked up, so everything built after it sees the local
        // server's address.
        System.setProperty("games.server", server.url)
        val provider = ARouter.getInstance().build("/PublicStatistic/provider").navigation() as IPublicStatisticProvider
        assertNull(provider.ucNearTrackApi(3012))
        val config = AppConfig.Builder(app, 3012).setDebugMode(true).build()
        // The first call with this config is expected to report false and the repeat true; only
        // after both does ucNearTrackApi return a non-null API.
        assertFalse(provider.initNearTrackStatistics(config))
        assertTrue(provider.initNearTrackStatistics(config))
        val track = provider.ucNearTrackApi(3012)!!
        // With a threshold of 1 the test counts on a single kept event being enough to start an
        // upload.
        TrackSdk.getInstance(3012).uploadCountThreshold = 1
        // Before the user statement is accepted, no event is kept.
        track.commit("10_1001", "10_1001_001", mapOf("page" to "login"))
        // Writing the first-statement flag is the step the test treats as accepting the statement,
        // so only the settings event is expected upstream.
        SharedPrefUtil.commitFirstStatement(app, false)
        track.commit("10_1001", "10_1001_002", mapOf("page" to "settings"))

        val deadline = System.currentTimeMillis() + 10_000
        // Only uploads whose head carries appId 3012 count, so traffic for other app ids on the
        // same server is ignored.
        fun uploads() = server.uploads.map { JSONObject(it) }.filter { it.getJSONObject("head").getLong("appId") == 3012L }
        // Polls every 50 ms until an upload appears or ten seconds pass; single() below then fails
        // if none or more than one arrived.
        while (uploads().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val events = uploads().single().getJSONArray("body")
        assertEquals(1, events.length())
        // The event id sits under the key "$event_id", with the dollar escaped in the Kotlin
        // string.
        assertEquals("10_1001_002", events.getJSONObject(0).getString("\$event_id"))
        assertEquals("settings", events.getJSONObject(0).getString("page"))
    }
}
