/*
 * Checks CloudConfigCtrl's download of a signed file config from ConfigServer, a local HTTP server
 * whose URL goes into the games.server property before each test and is cleared after it. Each
 * test offers a config under switch_test, builds a controller for product mdp_test in the test
 * environment, and subscribes to SwitchConfig's file observable. A correctly signed body must
 * arrive with version 3 recorded. One signed with another key must end in trace state -101, with
 * no file delivered and version 4 not taken.
 */
package com.heytap.nearx.cloudconfig

import org.robolectric.RuntimeEnvironment
import com.heytap.nearx.cloudconfig.anotation.Config
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.observable.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CloudConfigCtrlTest {

    /**
     * The code and type match what offer is given, type 2 and switch_test, so this config is the
     * one being fetched.
     */
    @Config(configCode = "switch_test", type = 2)
    interface SwitchConfig {
        fun observeConfigFile(): Observable<File>
    }

    private lateinit var server: ConfigServer

    @Before
    fun setUp() {
        server = ConfigServer()
        System.setProperty("games.server", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("games.server")
    }

    private fun newCtrl() = CloudConfigCtrl.Builder()
        .productId("mdp_test")
        .apiEnv(Env.TEST)
        .setBuildInfo(ApkBuildInfo("", "", "CN"))
        .areaHost(DynamicAreaHost())
        .build(RuntimeEnvironment.getApplication())

    @Test
    fun signedFileConfigIsDownloadedAndDelivered() {
        server.offer("switch_test", 3, 2, """{"level":1}""".toByteArray())
        val ctrl = newCtrl()
        val files = LinkedBlockingQueue<File>()
        ctrl.create(SwitchConfig::class.java).observeConfigFile().subscribe { files.add(it) }

        val file = files.poll(10, TimeUnit.SECONDS)!!
        assertEquals("""{"level":1}""", file.readText())
        assertEquals(3, ctrl.getVersionByCode("switch_test").second)
        ctrl.destroy()
    }

    @Test
    fun configSignedWithAnotherKeyIsRefused() {
        server.offer("switch_test", 4, 2, """{"level":3}""".toByteArray(), ConfigServer.otherKey())
        val ctrl = newCtrl()
        val files = LinkedBlockingQueue<File>()
        ctrl.create(SwitchConfig::class.java).observeConfigFile().subscribe { files.add(it) }

        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms until the trace reaches -101 or 10 s pass; the assertion after the
        // loop turns a timeout into a failure.
        while (ctrl.getConfigTrace("switch_test").state != -101 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(-101, ctrl.getConfigTrace("switch_test").state)
        // A short poll shows that no file was delivered for the refused config.
        assertEquals(null, files.poll(200, TimeUnit.MILLISECONDS))
        assertFalse(ctrl.getVersionByCode("switch_test").second == 4)
        ctrl.destroy()
    }
}
