/*
 * Checks that BadgeViewModel puts a badge into badgeSingle once observeLoginState is given a
 * sign-in state. It uses the derail reply copied from standin-data into a fresh fixture folder.
 */
package com.oplus.games.usercenter.badge

import android.os.Looper
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BadgeViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theBadgeLoadsFromTheServerOnceTheSignInStateIsKnown() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/achieve/derail.json", File("standin-data/games/achieve/derail.json").readText())
        val model = BadgeViewModel()
        // An observer keeps badgeSingle active, and the loop then idles the main looper until a
        // value arrives or 20 s pass.
        model.badgeSingle.observeForever { }
        model.observeLoginState("7", "u1")
        val until = System.currentTimeMillis() + 20_000
        while (model.badgeSingle.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Early Bird", model.badgeSingle.value?.nameTranslateKey)
    }
}
