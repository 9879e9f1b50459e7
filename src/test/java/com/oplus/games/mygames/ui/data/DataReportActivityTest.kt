/*
 * Checks the play-time report activity against Robolectric's usage stats and app ops shadows on a
 * phone-sized screen. setUp sets the global context, the default switch template and a navigator,
 * gives the app a launcher icon, installs one game and saves it as the player's only added game.
 * Tests seed foreground and background events, build the activity, then idle the main looper until
 * loading ends or a view shows the expected text. Without usage access the activity shows a
 * prompt, and its cancel button finishes the activity.
 */
package com.oplus.games.mygames.ui.data

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moments.NavigatorHolder
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.mygames.R
import com.oplus.games.mygames.impl.community.CommunityMyGamesPresenter
import com.oplus.games.mygames.impl.community.CommunityRouterImpl
import com.oplus.games.mygames.utils.DateUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The play-time report: the play time under the period its menu shows, the most played of the
 * player's games; without usage access it asks first, in words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp")
class DataReportActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // The navigator is set globally before any activity is built.
        NavigatorHolder.setNavigator(CommunityRouterImpl())
        // The launcher icon of the app itself, as a device holds it (the prompt shows it).
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        // Installed without a launcher entry; its label, Racer, is what the most-played row must
        // show.
        val info = ApplicationInfo().apply { packageName = "com.example.racer"; nonLocalizedLabel = "Racer" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        // Saves Racer as the player's added game.
        CommunityMyGamesPresenter.saveChanges(app, listOf("com.example.racer"), null)
    }

    @Test
    fun theMostPlayedGameIsListed() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // One 30-minute session: to the foreground 40 minutes ago, to the background 10 minutes
        // ago.
        usage.addEvent("com.example.racer", now - 40 * 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.racer", now - 10 * 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)

        val activity = Robolectric.buildActivity(DataReportActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_most_played)
        // return@repeat ends only the current round, so the loop keeps idling for all 100 rounds
        // while skipping the 20 ms sleep once the list has items.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount > 0) return@repeat
            Thread.sleep(20)
        }
        // On a phone's screen the row and the ring are drawn within the page.
        val row = list.getChildAt(0)
        assertEquals("Racer", row.findViewById<TextView>(R.id.tv_item_most_played_app_name).text)
        // getGlobalVisibleRect returns true only when some part of the view lies within the
        // window, so the row must be drawn inside the page, not just measured.
        assertTrue(row.height > 0 && row.getGlobalVisibleRect(Rect()))
        assertTrue(activity.findViewById<View>(R.id.ringProportionView).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun withNothingPlayedMostPlayedSaysSo() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // With access granted but no events seeded, the most-played section has nothing to show.
        val activity = Robolectric.buildActivity(DataReportActivity::class.java).setup().get()
        val loading = activity.findViewById<View>(R.id.pb_most_played_games)
        // The loading bar leaving VISIBLE marks the end of the load.
        await { loading.visibility != View.VISIBLE }
        val empty = activity.findViewById<TextView>(R.id.tv_empty_most_played_games)
        assertEquals(app.getString(R.string.data_report_no_game_data), empty.text.toString())
        // isShown also requires every ancestor to be visible.
        assertTrue(empty.isShown && empty.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun thePlayTimeReadsUnderItsPeriod() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // 14 minutes today (fewer just after midnight), and two hours three days ago.
        val today = minOf(14 * 60_000L, now - DateUtils2.getTodayStartTime())
        // The older session runs exactly 7_200_000 ms, two hours, ending three days ago.
        usage.addEvent("com.example.racer", now - 3 * 86_400_000L - 7_200_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.racer", now - 3 * 86_400_000L, UsageEvents.Event.MOVE_TO_BACKGROUND)
        usage.addEvent("com.example.racer", now - today, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.racer", now, UsageEvents.Event.MOVE_TO_BACKGROUND)

        val activity = Robolectric.buildActivity(DataReportActivity::class.java).setup().get()
        val menu = activity.findViewById<View>(R.id.layout_menu_playing_time)
        val spinner = menu.findViewById<Spinner>(R.id.spinner_menu)
        val summary = menu.findViewById<TextView>(R.id.tv_menu_summary)
        // Both sessions fall within the last seven days; with 14 minutes today the total is
        // 7_200_000 + 840_000 = 8_040_000 ms, turned into hours and formatted.
        val week = DateUtils2.formatHours(app, DateUtils2.toHours(7_200_000 + today))
        awaitText(summary, week)
        // The first period shown is the seven-day one.
        assertEquals("Last 7 days", spinner.selectedItem)

        // Once the report has loaded, the player picks the second period; a spinner tells its
        // choice when it is laid out.
        val loading = activity.findViewById<View>(R.id.pb_most_played_games)
        await { loading.visibility != View.VISIBLE }
        spinner.setSelection(1)
        spinner.measure(400, 100)
        spinner.layout(0, 0, 400, 100)
        // The expected text formats only today's milliseconds, so the older session must be left
        // out of the Today total.
        val todayText = DateUtils2.formatDuration(app, today)
        awaitText(summary, todayText)
        assertEquals("Today", spinner.selectedItem)
        // The most-played menu offers the 7- and 90-day periods only, with no Today entry.
        assertEquals(listOf("Last 7 days", "Last 90 days"), activity.findViewById<View>(R.id.layout_menu_most_played_games)
            .findViewById<Spinner>(R.id.spinner_menu).adapter.let { a -> (0 until a.count).map { a.getItem(it) } })
    }

    /**
     * Sets the usage-stats app-op mode for this app's uid and package.
     */
    private fun usageAccess(mode: Int) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /**
     * Polls first and then asserts, so a timeout fails showing the text actually on screen.
     */
    private fun awaitText(view: TextView, text: String) {
        await { view.text.toString() == text }
        assertEquals(text, view.text.toString())
    }

    /**
     * Up to 100 rounds of idle, check and a 20 ms sleep; it returns at the first true check and
     * otherwise falls through, leaving the caller's assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutUsageAccessItAsksAndLeavesOnCancel() {
        // MODE_DEFAULT counts as not granted, which makes the activity show its prompt.
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val activity = Robolectric.buildActivity(DataReportActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt is the newest dialog; its text, Allow button and Cancel button are looked up
        // by id.
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.games_useage_permit_desc), prompt.findViewById<TextView>(R.id.tv_desc).text)
        assertEquals("Allow", prompt.findViewById<TextView>(R.id.btn_enable).text)
        prompt.findViewById<TextView>(R.id.tv_cancel).apply { assertEquals("Cancel", text) }.performClick()
        // Cancelling the prompt must finish the activity, not leave an empty report behind.
        assertTrue(activity.isFinishing)
    }
}
