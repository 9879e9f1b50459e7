/*
 * Checks that the registry key launch_app, called with a package name, starts that package's
 * launcher activity. The test gives the package manager a launcher entry for the game, runs the
 * registry's init, makes the call by key, and then reads the next activity started on the
 * application.
 */
package com.oplus.games.mygames.api

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.heytap.cdo.component.generated.service.ServiceInit_f141d9740099b51f362789d6e80f6569
import com.heytap.cdo.component.service.ServiceRegistry
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Other pages' "play" button: launch_app, called by key, starts the installed game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyGamesRouterTest {

    @Test
    fun launchAppStartsTheGame() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        val game = ComponentName("com.example.racer", "com.example.racer.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        // A MAIN action with the LAUNCHER category makes this activity the package's launch entry.
        shadowOf(app.packageManager).addIntentFilterForActivity(game,
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Runs before the call, which looks the key up in the registry.
        ServiceInit_f141d9740099b51f362789d6e80f6569.init()

        ServiceRegistry.call("launch_app", game.packageName)

        // The started component must be exactly the registered one.
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
    }
}
