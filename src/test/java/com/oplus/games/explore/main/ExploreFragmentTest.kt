package com.oplus.games.explore.main

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theTopTabsComeFromTheServersStructure() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write(
            "games/config/v2/struct.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.global.dynamic.client.dto.struct.BarWrapperDto",
                      "modules": [{"code": 20, "order": 1, "title": "Explore", "views": [
                          {"title": "For you", "pageCode": 1, "viewId": 101, "path": "home", "isDefault": true, "pageType": 1},
                          {"title": "Ranks", "pageCode": 2, "viewId": 102, "path": "ranks", "pageType": 1}]}]}}
            """
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because Material components such as TabLayout need a
        // MaterialComponents theme when they are inflated.
        val activity = controller.get().apply { setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
        controller.setup()
        // commitNow attaches the fragment synchronously, so its tab layout can be found on the
        // next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, ExploreFragment()).commitNow()
        val tabs = activity.findViewById<TabLayout>(R.id.exp_tab_layout)
        val end = System.currentTimeMillis() + 20_000
        // The reply arrives off the main thread and is posted back to it, so the loop idles the
        // main looper every 20 ms for up to 20 s.
        while (tabs.tabCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs any work posted after the first tab appeared, before the count is
        // taken.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabs.tabCount)
        // received() lists requests across all tests; the recorded path has a leading slash and no
        // .json suffix, unlike the data file.
        assertEquals("/games/config/v2/struct", StandInServer.received().first { it.path.contains("struct") }.path)
    }
}
