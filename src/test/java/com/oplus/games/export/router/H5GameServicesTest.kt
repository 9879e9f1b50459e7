/*
 * Exercises two services that ServiceRegistry.call reaches by key once both generated service
 * tables are initialised. launcher_h5_game opens the game's URL in HybridWebViewActivity through
 * the explore jump handler. h5_app_data_update adds a session's length to a play time stored per
 * package and read back with GameUtils. tearDown removes the jump handler and nulls the static
 * route cache, so later tests are not affected.
 */
package com.oplus.games.export.router

import android.app.Application
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_269cfdd22176f62880aa84b096540f
import com.heytap.cdo.component.generated.service.ServiceInit_9f309ac390a8b80afb199c58c124c947
import com.heytap.cdo.component.service.ServiceRegistry
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.webview.HybridWebViewActivity
import com.oplus.games.mygames.utils.GameUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The H5 game services that other modules call by key: launch a game, hand in a session played. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class H5GameServicesTest {

    @After
    fun tearDown() {
        JumpProxy.removeJumpHandler(ExploreJumpImpl)
        ReflectionHelpers.setStaticField(RouteBuilder::class.java, "routes", null)
    }

    @Test
    fun anH5GameLaunchesOnItsPageAndItsSessionsAddUpToItsPlayTime() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        SharedPrefUtil.commitFirstStatement(app, false) // the user has agreed to the first statement
        ServiceInit_269cfdd22176f62880aa84b096540f.init()
        ReflectionHelpers.setStaticField(RouteBuilder::class.java, "routes", null)
        JumpProxy.addJumpHandler(ExploreJumpImpl)
        ServiceInit_9f309ac390a8b80afb199c58c124c947.init()

        assertEquals(true, ServiceRegistry.call("launcher_h5_game", app, "minigame.heytap.skycourier",
            "https://example.com/game", hashMapOf<String, String>()))
        // The launch only starts an activity, which Robolectric records. Its intent must target
        // the web screen and carry the game URL as the url extra.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(HybridWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/game", page.getStringExtra("url"))

        // Each update adds end minus start: 61,000 - 1,000 = 60,000 and 130,000 - 100,000 =
        // 30,000. The stored total is therefore 90,000 ms under h5_game_play_time_ followed by the
        // package.
        ServiceRegistry.call("h5_app_data_update", app, "minigame.heytap.skycourier", 1_000L, 61_000L)
        ServiceRegistry.call("h5_app_data_update", app, "minigame.heytap.skycourier", 100_000L, 130_000L)
        // an empty id is ignored
        ServiceRegistry.call("h5_app_data_update", app, "", 0L, 5_000L)
        assertEquals(90_000L, GameUtils.getLong(app, "h5_game_play_time_minigame.heytap.skycourier", 0L))
        // The key with an empty suffix stays at 0, which shows the session with the blank id was
        // never stored.
        assertEquals(0L, GameUtils.getLong(app, "h5_game_play_time_", 0L))
    }
}
