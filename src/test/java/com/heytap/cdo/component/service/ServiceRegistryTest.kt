/*
 * Runs the "router" startup task and checks what it registers. Services are looked up by
 * interface, a method is called by key through RouterServiceCaller, and a route path is resolved
 * to its activity class.
 */
package com.heytap.cdo.component.service

import android.app.Application
import com.heytap.cdo.component.common.RouteBuilder
import com.nearme.common.util.AppUtil
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.api.GameAppsHandler
import com.oplus.games.export.router.ExploreCardRouter
import com.oplus.games.mygames.helper.HandleGamesAndAppsImpl
import com.oplus.games.ui.main.MainGameActivity
import dalranex.CardRouterApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain platform Application replaces the manifest's, so the test starts the router task
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRegistryTest {

    @Test
    fun theStartsRouterTaskRegistersTheGeneratedServices() {
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        StartupTaskList().runTask("router")

        // By interface, as the generated ServiceInit_* classes register them.
        assertTrue(ServiceRegistry.getService(CardRouterApi::class.java) is ExploreCardRouter)
        assertTrue(ServiceRegistry.getService(GameAppsHandler::class.java) is HandleGamesAndAppsImpl)
        // By key through a router call interface.
        MainGameActivity.mainVisible = true
        // With mainVisible set to true, the "HasMainGameActivity" call is expected to answer true.
        assertEquals(true, router.RouterServiceCaller.callMethod("HasMainGameActivity"))
        // The generated route tables.
        assertEquals(MainGameActivity::class.java, RouteBuilder.resolve("/main/home"))
    }
}
