/*
 * Checks the tracking SDK's uploads against a local ConfigServer, whose URL is set as games.server
 * before TrackSdk.init. Events tracked on one app's instance are held until uploadCountThreshold
 * is reached and are then posted as one batch. A cloud-config item can instead name a different
 * upload host, read from a SQLite file sent as that item's content. uploadsOf filters a server's
 * received bodies by head.appId, and waitFor polls for a value for up to 10 seconds.
 */
package com.oplus.nearx.track

import android.database.sqlite.SQLiteDatabase
import com.heytap.nearx.cloudconfig.ConfigServer
import com.oplus.nearx.track.internal.common.TrackEnv
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrackSdkTest {

    private lateinit var server: ConfigServer

    @Before
    fun setUp() {
        server = ConfigServer()
        System.setProperty("games.server", server.url)
        // Init runs before each test with region CN and the test environment; each test then gets
        // its per-appId instance from getInstance.
        TrackSdk.init(RuntimeEnvironment.getApplication(), TrackSdk.InitConfig.Builder("CN").setEnv(TrackEnv.TEST).build())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("games.server")
    }

    @Test
    fun recordedEventsAreUploadedInOneBatch() {
        val sdk = TrackSdk.getInstance(1001L)
        // With a threshold of 3, the third event below reaches it and the batch goes up.
        sdk.uploadCountThreshold = 3
        sdk.trackEvent("10_1000", "10_1000_001", mapOf("page" to "home"))
        sdk.trackEvent("10_1000", "10_1000_002", mapOf("page" to "detail"))
        sdk.trackEvent("10_1000", "10_1000_002", mapOf("page" to "search"))

        val json = JSONObject(waitFor(server) { it.uploadsOf(1001L).firstOrNull() })
        assertEquals(1001L, json.getJSONObject("head").getLong("appId"))
        val events = json.getJSONArray("body")
        assertEquals(3, events.length())
        assertEquals("10_1000_001", events.getJSONObject(0).getString("\$event_id"))
        assertEquals("search", events.getJSONObject(2).getString("page"))
        // The short sleep gives a stray second upload time to arrive before the test checks that
        // exactly one was sent.
        Thread.sleep(300)
        assertEquals(1, server.uploadsOf(1001L).size)
    }

    @Test
    fun uploadGoesToTheDomainOfTheCloudControl() {
        val domainServer = ConfigServer()
        // The item's content is a SQLite file whose area_host row maps CN to the second server's
        // URL.
        server.offer("BUSINESS_1002_DOMAIN_TEST", 1, 1, domainDatabase(domainServer.url))
        val sdk = TrackSdk.getInstance(1002L)
        sdk.configure(TrackSdk.AppConfig.Builder("key", "secret").build())
        val deadline = System.currentTimeMillis() + 10_000
        // The host arrives in the background, so the test polls for up to 10 seconds until the
        // remote config manager reports one.
        while (sdk.getRemoteConfigManager().uploadHost() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(domainServer.url, sdk.getRemoteConfigManager().uploadHost())

        sdk.uploadCountThreshold = 1
        sdk.trackEvent("10_1000", "10_1000_001", emptyMap())
        waitFor(domainServer) { it.uploads.firstOrNull() }
        // The main server must receive nothing for app 1002, so the event went only to the host
        // from the config.
        assertEquals(emptyList<String>(), server.uploadsOf(1002L))
        domainServer.stop()
    }

    /** The uploads of one instance: the app's own instance may send an earlier test's events here too. */
    private fun ConfigServer.uploadsOf(appId: Long) = uploads.filter { JSONObject(it).getJSONObject("head").getLong("appId") == appId }

    /**
     * Returns the first non-null value; after the deadline it tries once more, and the !! throws
     * if the value is still null, failing the test.
     */
    private fun <T> waitFor(server: ConfigServer, value: (ConfigServer) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            value(server)?.let { return it }
            Thread.sleep(50)
        }
        return value(server)!!
    }

    private fun domainDatabase(host: String): ByteArray {
        val file = File.createTempFile("domain", ".db")
        // The empty temp file is deleted so that only its path is used and SQLite creates the
        // database there.
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE area_host (countryCode TEXT, host TEXT, area TEXT, tag TEXT)")
            db.execSQL("INSERT INTO area_host VALUES ('CN', ?, 'CN', '')", arrayOf(host))
        }
        // The whole database file is read into bytes, then removed.
        return file.readBytes().also { file.delete() }
    }
}
