package com.oplus.games.explore.impl

import android.content.pm.PackageInfo
import com.heytap.cdo.component.generated.service.ServiceInit_8dad0b23317aef3d36449c357fd4e26d
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The store and mini-game links (/epic/game, /cocos/game) through the router services that the
 * generated registrar names (GlobalRouterImpl): each entry opens only when it is available.
 */
@RunWith(RobolectricTestRunner::class)
class StoreAndMiniGameEntryTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun unavailableEntriesTellTheUserAndOpenNothing() {
        AppUtil.setApplicationContext(app)
        ServiceInit_8dad0b23317aef3d36449c357fd4e26d.init()

        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/cocos/game?id=1", null))
        assertEquals("Mini games are turned off", ShadowToast.getTextOfLatestToast())

        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/epic/game", null))
        assertEquals("This store is not supported on this device", ShadowToast.getTextOfLatestToast())
        // The store installed is not enough: this device is no preload project.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.epicgames.portal" })
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/epic/game", null))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
