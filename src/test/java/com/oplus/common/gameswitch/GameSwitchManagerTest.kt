/*
 * Loads a two-level switch template into GameSwitchManager and reads module and function switches
 * back through it. Each module and child function is 0 or 1. The expected results show that a
 * function under a disabled module reads off, and that a module missing from the template reads
 * off.
 */
package com.oplus.common.gameswitch

import android.app.Application
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameSwitchManagerTest {

    /**
     * templateLevel 2 is the level getCurrentLevel should report. record is 0 under an enabled
     * mygames, while feed is 1 under explore, which is 0.
     */
    private val template = "{\"templateLevel\":2,\"template\":[" +
        "{\"name\":\"mygames\",\"switch\":1,\"children\":[{\"name\":\"record\",\"switch\":0},{\"name\":\"post\",\"switch\":1}]}," +
        "{\"name\":\"explore\",\"switch\":0,\"children\":[{\"name\":\"feed\",\"switch\":1}]}," +
        "{\"name\":\"me\",\"switch\":1}," +
        "{\"name\":\"base_components\",\"switch\":1,\"children\":[{\"name\":\"statistics\",\"switch\":0}]}]}"

    @Test
    fun switchesComeFromTheTemplateThroughTheFilters() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        // A broken stored template falls back to the default one.
        GameSwitchManager.applyTemplate("{not json")
        // Clears the config manager's static initialized flag so that initialize runs again within
        // this process rather than keeping earlier state.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = template
        })

        assertEquals(2, GameSwitchManager.getCurrentLevel())
        assertTrue(GameSwitchManager.isSwitchEnabled("mygames", null))
        // mygames is on but record is 0, so the function reads off.
        assertFalse(GameSwitchManager.isSwitchEnabled("mygames", "record"))
        // A function of a module that is off is off.
        assertFalse(GameSwitchManager.isSwitchEnabled("explore", "feed"))
        assertFalse(GameSwitchManager.isSwitchEnabled("unknown", null))
        // The community channel turns statistics on whatever the template says.
        assertEquals(GameSwitchFilter.SWITCH_ON, GameSwitchManager.getModuleLevel("base_components", "statistics"))
        assertTrue(GameSwitchManager.isCommunityTabEnabled())
    }
}
