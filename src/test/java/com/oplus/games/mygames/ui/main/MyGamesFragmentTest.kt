/*
 * Checks the more menu of MyGamesFragment inside a plain FragmentActivity: clicking each of three
 * menu items closes the popup and starts that item's activity. NavigatorHolder is given a
 * CommunityRouterImpl before the fragment is added. The fragment is added with commitNow and the
 * main looper is idled, so its view exists before showMoreMenu is called.
 */
package com.oplus.games.mygames.ui.main

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.moments.NavigatorHolder
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.R
import com.oplus.games.mygames.impl.community.CommunityRouterImpl
import com.oplus.games.mygames.impl.community.CommunitySettingsActivity
import com.oplus.games.mygames.ui.addgames.ManageAppActivity
import com.oplus.games.mygames.ui.data.DataReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The my-games tab's more menu opens the play-time report, manage my games and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyGamesFragmentTest {

    @Test
    fun theMoreMenuOpensItsPages() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        NavigatorHolder.setNavigator(CommunityRouterImpl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyGamesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The menu is opened again for each item, because every click dismisses it.
        // latestPopupWindow is read fresh each time, and nextStartedActivity consumes its intent,
        // so each pass sees only its own start.
        val opened = listOf(R.id.game_data_layout, R.id.add_game_layout, R.id.settings_layout).map { item ->
            fragment.showMoreMenu(fragment.requireView())
            shadowOf(Looper.getMainLooper()).idle()
            val popup = shadowOf(app).latestPopupWindow
            popup.contentView.findViewById<android.view.View>(item).performClick()
            assertFalse(popup.isShowing)
            shadowOf(app).nextStartedActivity.component?.className
        }
        // The results keep the order of the ids, so each menu item is paired with the activity at
        // the same position.
        assertEquals(listOf(DataReportActivity::class.java.name, ManageAppActivity::class.java.name,
            CommunitySettingsActivity::class.java.name), opened)
    }
}
