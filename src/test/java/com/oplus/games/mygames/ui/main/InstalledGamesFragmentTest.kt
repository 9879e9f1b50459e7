/*
 * Hosts MyGamesFragment in a bare FragmentActivity and drives the installed-games tab under
 * Robolectric: order by last use, scores from a file-backed server answer, the header's average
 * time, launching, removal, the grid view, uninstall, the update card and the empty page. setUp
 * sets the global context, the default switch template and a navigator, installs two games and
 * saves both as added, so each test starts with two cards. showTab adds the fragment, then idles
 * the main looper and lays out the decor view at 1080 by 2340 until the card list has rows. Notice
 * dialogs shown on opening are dismissed before a test touches the list, and menus and dialogs are
 * read as the newest ones from the shadow application.
 */
package com.oplus.games.mygames.ui.main

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.moments.NavigatorHolder
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.mygames.R
import com.oplus.games.mygames.ui.addgames.ManageAppActivity
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper
import com.oplus.games.mygames.impl.community.CommunityMyGamesPresenter
import com.oplus.games.mygames.impl.community.CommunityRouterImpl
import com.oplus.games.mygames.utils.DateUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.util.ReflectionHelpers

/** The my-games tab lists the player's installed games, the last played first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalledGamesFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        NavigatorHolder.setNavigator(CommunityRouterImpl())
        // Installed without launcher activities; only the launch test adds them.
        listOf("com.example.racer" to "Racer", "com.example.puzzle" to "Puzzle").forEach { (pkg, label) ->
            val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        }
        // Both games are saved as added, Racer first.
        CommunityMyGamesPresenter.saveChanges(app, listOf("com.example.racer", "com.example.puzzle"), null)
    }

    @Test
    fun theTabListsTheGamesLastPlayedFirst() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        // Puzzle was last used a minute ago and Racer an hour ago, ten minutes each, so order by
        // last use must put Puzzle first, against the saved order.
        listOf("com.example.puzzle" to now - 60_000, "com.example.racer" to now - 3_600_000).forEach { (pkg, last) ->
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(last - 600_000)
                    .setLastTimeStamp(last).setLastTimeUsed(last).setTotalTimeInForeground(600_000).build())
        }
        val list = showTab().findViewById<RecyclerView>(R.id.rv_card)
        assertEquals(listOf("Puzzle", "Racer"), names(list))
        // The top card shows its 600_000 ms, ten minutes, through formatDurationText.
        assertEquals(DateUtils2.formatDurationText(app, 600_000),
            list.getChildAt(0).findViewById<TextView>(R.id.tv_item_app_use_time).text.toString())
    }

    @Test
    fun aCollectedGamesCardShowsItsScoreAndCommunityFromTheServer() {
        // The stand-in server's answer to the scores request (get_game_score_data), as shipped.
        StandInFixture(tmp.newFolder("data")).write("games/mini/rank/tops.json",
            java.io.File("standin-data/games/mini/rank/tops.json").readText())
        val root = showTab()
        val list = root.findViewById<RecyclerView>(R.id.rv_card)
        // A lambda that searches the rows again on each call, since a relayout can bind Racer to a
        // different row view.
        val racer = { (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_app_name).text.toString() == "Racer" } }
        // Up to 250 rounds, about five seconds of sleep, for the score to arrive; each round idles
        // and lays out again so the row rebinds with the new data.
        repeat(250) {
            if (racer().findViewById<TextView>(R.id.tv_score_num).text?.toString() == "8.6") return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(exactly(1080), exactly(2340))
            root.layout(0, 0, 1080, 2340)
        }
        // 8.6 is the score the copied file holds for the game.
        assertEquals("8.6", racer().findViewById<TextView>(R.id.tv_score_num).text.toString())
        assertEquals(android.view.View.VISIBLE, racer().findViewById<TextView>(R.id.tv_community).visibility)
    }

    @Test
    fun withThePromotionOffTheHeaderShowsTheAveragePlayTime() {
        // A template with left_top_promotion off, as engineer mode's level 1 keeps it for the next start.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.levelOneTemplate()
        })
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        // Ten and thirty minutes: (600_000 + 1_800_000) / 2 = 1_200_000 ms, the average expected
        // in the header below.
        listOf("com.example.puzzle" to 600_000L, "com.example.racer" to 1_800_000L).forEach { (pkg, time) ->
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - time)
                    .setLastTimeStamp(now).setLastTimeUsed(now).setTotalTimeInForeground(time).build())
        }
        val root = showTab()
        val subtitle = root.findViewById<TextView>(R.id.tv_my_games_subtitle)
        // Sleeps and idles only while the subtitle is still empty, up to 100 rounds of 20 ms; once
        // it has text the remaining rounds do nothing.
        repeat(100) { if (subtitle.text.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The default template again, for the tests after this one.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        setUp()
        // The subtitle keeps the text it got under the level-one template, so it can be checked
        // after the reset.
        assertEquals(DateUtils2.formatAverageTime(app, 1_200_000f), subtitle.text.toString())
        assertEquals(android.view.View.VISIBLE, subtitle.visibility)
        // With the average shown, the played-time reminder group stays hidden.
        assertEquals(android.view.View.GONE, root.findViewById<android.view.View>(R.id.played_time_remind_group).visibility)
    }

    @Test
    fun theHighlightedCardsPlayStartsItsGame() {
        // Launcher activities are registered so the card's launch can resolve each game.
        listOf("com.example.racer", "com.example.puzzle").forEach { pkg ->
            val game = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(game)
            shadowOf(app.packageManager).addIntentFilterForActivity(game,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val root = showTab()
        dismissNotices()
        val card = root.findViewById<RecyclerView>(R.id.rv_card).getChildAt(0)
        val launch = card.findViewById<android.view.View>(R.id.layout_switch_mode)
        // The full card's launch area shows its word, where the player can tap it.
        assertEquals(app.getString(R.string.play), launch.findViewById<TextView>(R.id.tv_start_game_text).text.toString())
        assertTrue(launch.isShown && launch.width > 0 && launch.height > 0)
        launch.performClick()
        val name = card.findViewById<TextView>(R.id.tv_item_app_name).text.toString()
        // The expected package comes from the card's own label, Racer giving com.example.racer, so
        // the check holds whichever game is first.
        assertEquals("com.example." + name.lowercase(), shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun aLongPressedGameCanBeRemovedFromTheList() {
        val root = showTab()
        dismissNotices()
        // The list's own tips (posted after it shows) come first, so the menu is the newest popup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val list = root.findViewById<RecyclerView>(R.id.rv_card)
        // A long press on the card's header opens the popup menu.
        list.getChildAt(0).findViewById<android.view.View>(R.id.cl_my_games_item_header).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Game info opens game space's page (GameApi): outside game space the menu doesn't offer it.
        assertEquals(android.view.View.GONE, shadowOf(app).latestPopupWindow.contentView
            .findViewById<android.view.View>(R.id.layout_popup_game_info).visibility)
        // Remove opens a confirmation dialog; its positive button confirms.
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.layout_popup_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lays out again each round so childCount shows the removal; return@repeat only skips the
        // rest of a round.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(exactly(1080), exactly(2340))
            root.layout(0, 0, 1080, 2340)
            if (list.childCount == 1) return@repeat
            Thread.sleep(20)
        }
        assertEquals(listOf("Puzzle"), names(list))
        // The removal must also reach the stored list, not only the view.
        assertEquals(listOf("com.example.puzzle"), AddedGamesFileHelper.mapAddedGames(app) { it.packageName })
    }

    @Test
    fun aTapOnALaterCardHighlightsIt() {
        val root = showTab()
        dismissNotices()
        val list = root.findViewById<RecyclerView>(R.id.rv_card)
        // The second card's name is noted before the tap, since the tap can change the order of
        // rows.
        val later = names(list)[1]
        list.getChildAt(1).findViewById<android.view.View>(R.id.cl_my_games_item_header).performClick()
        // The list scrolls the card up to the anchor line (the list's top), where it is expanded.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        // The expanded card is taken as the tallest row.
        val expanded = cards.maxByOrNull { it.height }!!
        assertEquals(later, expanded.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        // A top equal to the list's top padding puts the card at the list's top.
        assertEquals(list.paddingTop, expanded.top)
    }

    /** My games shown, the notices closed, then the top menu's "Card or grid view". */
    private fun showGrid(): android.view.View {
        val tab = MyGamesFragment()
        val root = showTab(tab)
        dismissNotices()
        tab.showMoreMenu(root)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.switch_view_layout).performClick()
        return root
    }

    @Test
    fun theMoreMenuSwitchesTheListToTheGrid() {
        val root = showGrid()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = root.findViewById<RecyclerView>(R.id.rv_grid)
        assertEquals(android.view.View.VISIBLE, grid.visibility)
        assertEquals(android.view.View.GONE, root.findViewById<RecyclerView>(R.id.rv_card).visibility)
        // Both added games appear in the grid.
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun theGridsLongPressMenuOffersRemoveAndUninstall() {
        val root = showGrid()
        // The two-second idle lets the list's posted tips show first, so the long-press menu is
        // the newest popup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        root.measure(exactly(1080), exactly(2340))
        root.layout(0, 0, 1080, 2340)
        // With no usage seeded the first grid item is Racer, whose package the uninstall intent
        // names below.
        root.findViewById<RecyclerView>(R.id.rv_grid).getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(app).latestPopupWindow.contentView
        assertEquals(android.view.View.GONE, menu.findViewById<android.view.View>(R.id.layout_popup_game_info).visibility)
        // Each item's words are in its row, which takes the tap.
        val remove = menu.findViewById<android.view.ViewGroup>(R.id.layout_popup_delete)
        assertEquals("Remove", remove.findViewById<TextView>(R.id.tv_popup_delete).text.toString())
        val uninstall = menu.findViewById<android.view.ViewGroup>(R.id.layout_popup_uninstall)
        assertEquals("Uninstall", uninstall.findViewById<TextView>(R.id.tv_popup_uninstall).text.toString())
        uninstall.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val system = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DELETE, system.action)
        // The package URI of the long-pressed game, which the system's uninstall screen receives.
        assertEquals("package:com.example.racer", system.dataString)
    }

    @Test
    fun aRemoveDialogClosedWithBackAsksAnewForTheNextGame() {
        val root = showGrid()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        root.measure(exactly(1080), exactly(2340))
        root.layout(0, 0, 1080, 2340)
        val grid = root.findViewById<RecyclerView>(R.id.rv_grid)
        // Long-presses the grid item at the given position and taps Remove in its menu.
        val askToRemove = { position: Int ->
            grid.getChildAt(position).performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.layout_popup_delete).performClick()
        }
        askToRemove(0)
        // Back closes the dialog with no answer.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the game at position 1 may be removed: the expected result keeps Racer, whose
        // dialog was cancelled.
        askToRemove(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val added = { AddedGamesFileHelper.mapAddedGames(app) { it.packageName } }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (added().size == 1) return@repeat
            Thread.sleep(20)
        }
        assertEquals(listOf("com.example.racer"), added())
    }

    @Test
    fun theUpdateCardOpensTheAppsPageInTheStore() {
        // The store package is installed so the update intent can target it.
        val store = ApplicationInfo().apply { packageName = "com.android.vending" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; applicationInfo = store })
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val tab = MyGamesFragment()
        val root = showTab(tab)
        dismissNotices()
        // The card that a version check would show (no version check is in this version).
        tab.childFragmentManager.fragments.filterIsInstance<InstalledGamesFragment>().single().setNewVersionTipVisible(true)
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<TextView>(R.id.btn_update).apply { assertEquals("Update", text) }.performClick()
        val update = shadowOf(app).nextStartedActivity
        // The store page of the app's own package, opened in the store package installed above.
        assertEquals("market://details?id=${app.packageName}", update.dataString)
        assertEquals("com.android.vending", update.`package`)
    }

    @Test
    fun withNoGamesAddedTheEmptyPageOpensManageMyGames() {
        // Both games go in the second list and none in the first, leaving no games added, so
        // showTab's wait runs its full 100 rounds without cards.
        CommunityMyGamesPresenter.saveChanges(app, null, listOf("com.example.racer", "com.example.puzzle"))
        val root = showTab()
        dismissNotices()
        assertEquals(app.getString(R.string.add_games_summary), root.findViewById<TextView>(R.id.exp_state_hint).text.toString())
        root.findViewById<TextView>(R.id.exp_state_btn).apply { assertEquals("Add games", text.toString()) }.performClick()
        assertEquals(ManageAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Reads names from bound rows only, in child order.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_item_app_name).text.toString()
    }

    /**
     * Dismisses every dialog shown so far, including the notices shown on opening.
     */
    private fun dismissNotices() = ShadowDialog.getShownDialogs().forEach { it.dismiss() }

    @Test
    fun withoutUsageAccessTheTabAsksForIt() {
        // As on a device where the player hasn't granted usage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // The app's own launcher icon, as a device holds it (the prompt shows it).
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        showTab()
        // The notice of the privacy version comes first; once it is closed, the usage prompt.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The usage prompt is the bottom-sheet dialog among those still shown.
        val prompt = ShadowDialog.getShownDialogs().first { it is COUIBottomSheetDialog }
        assertTrue(prompt.isShowing)
        prompt.findViewById<android.view.View>(R.id.btn_enable).performClick()
        // Allow must open the system's usage-access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    /**
     * Builds an EXACTLY measure spec so the layout gets a fixed phone-sized frame.
     */
    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    /**
     * commitNow adds the fragment at once; then each of up to 100 rounds idles, lays out the decor
     * view and checks the card list, returning the root either way, so an empty tab is returned
     * after about two seconds.
     */
    private fun showTab(tab: MyGamesFragment = MyGamesFragment()): android.view.View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = activity.window.decorView
        val list = { root.findViewById<RecyclerView>(R.id.rv_card) }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(exactly(1080), exactly(2340))
            root.layout(0, 0, 1080, 2340)
            // The list can be absent before the fragment's view is inflated; null then counts as
            // zero rows.
            if ((list()?.childCount ?: 0) > 0) return root
            Thread.sleep(20)
        }
        return root
    }
}
