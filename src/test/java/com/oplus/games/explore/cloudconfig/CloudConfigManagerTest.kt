/*
 * Checks under Robolectric that a switch template served by ConfigServer ends up as
 * SwitchConfigManager's stored template once the start's network task runs, and that
 * CloudConfigManager.isFeatureEnabled reports false for a US locale and for a TEST region
 * property. setUp points the games.server system property at a fresh ConfigServer, picks the test
 * environment in the shared preferences and initialises the switches with a default that turns
 * search on. tearDown undoes each of these, so every test starts from the same process state.
 */
package com.oplus.games.explore.cloudconfig

import android.content.Context
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import com.heytap.nearx.cloudconfig.ConfigServer
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.EnvUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CloudConfigManagerTest {

    private lateinit var server: ConfigServer
    /**
     * Read when the test class is built, before setUp changes the default, so tearDown can put the
     * device's locale back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.CHINA)
        server = ConfigServer()
        // The switch client takes its server address from this property, so it must be set before
        // the network task runs.
        System.setProperty("games.server", server.url)
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        app.getSharedPreferences(SharedPrefUtil.gameSpacePrefName, Context.MODE_PRIVATE).edit()
            .putInt(SharedPrefUtil.engineerEnv, EnvUtil.ENV_TEST).commit()
        SwitchConfigManager.init(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = """{"templateLevel":3,"template":[{"name":"search","switch":1}]}"""
        })
    }

    @After
    fun tearDown() {
        // The switches are set once a process; other tests set their own.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        server.stop()
        System.clearProperty("games.server")
        Locale.setDefault(locale)
    }

    @Test
    fun switchConfigFromTheServerBecomesTheStoredTemplate() {
        val template = """{"templateLevel":3,"template":[{"name":"search","switch":0}]}"""
        // Offered under switch_template_3, the level 3 that both templates declare; here search is
        // 0, against 1 in the default.
        server.offer("switch_template_3", 2, 2, template.toByteArray())
        // The start's network task (ExploreBizInit.initExploreNet) starts the switch client.
        StartupTaskList().runTask("network")

        // The client fetches off the test thread, so this polls every 50 ms for up to 10 s; the
        // assertion after it reports the last value seen if the deadline passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (SwitchConfigManager.getTemplate() != template && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(template, SwitchConfigManager.getTemplate())
        // The next start's switches read it: search is off.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = """{"templateLevel":3,"template":[{"name":"search","switch":1}]}"""
        })
        // search is 1 in the default passed here but 0 in the served template, so false shows that
        // the stored template wins over the default.
        assertFalse(GameSwitchManager.isSwitchEnabled("search", null))
    }

    @Test
    fun theSwitchClientStaysOffOutsideTheRegionItServes() {
        Locale.setDefault(Locale.US)
        assertFalse(CloudConfigManager.isFeatureEnabled())
        // The device's region property comes before the locale: the test servers' region.
        Locale.setDefault(Locale.CHINA)
        ShadowSystemProperties.override("persist.sys.oplus.region", "TEST")
        assertFalse(CloudConfigManager.isFeatureEnabled())
    }
}
