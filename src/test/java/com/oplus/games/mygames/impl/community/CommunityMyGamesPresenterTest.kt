/*
 * Drives the my-games presenter under Robolectric from the player's side: games are picked in the
 * manage screen or written with saveChanges, play time is seeded through the shadow
 * UsageStatsManager, and the presenter's list lands in a recording view. Before each test three
 * packages are installed as launchable apps. Each test then loads the list and waits on the main
 * looper until the view has received cards. The shared ListView keeps only the last list it was
 * handed, and awaitList clears it before polling, so each wait sees only the delivery that follows
 * it. Usage access is granted or withheld through the shadow AppOpsManager before the presenter
 * reads it.
 */
package com.oplus.games.mygames.impl.community

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.R
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.ui.addgames.ManageAppActivity
import com.oplus.games.mygames.ui.main.MainContract
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** My games: games picked in "manage" make the list, with their play time, the last played first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityMyGamesPresenterTest {
    /**
     * Robolectric's application, used by every helper that installs packages, seeds usage stats or
     * sets the app-op mode.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own recording view and
     * no cards carry over between tests.
     */
    private val view = ListView()

    @Before
    fun installGames() {
        // Sets the global context reachable through AppUtil before any code under test runs.
        AppUtil.setApplicationContext(app)
        // Notes is installed and launchable but never picked, so the first test's expected list
        // shows that only picked packages are listed, not every launchable app.
        listOf("com.example.racer" to "Racer", "com.example.puzzle" to "Puzzle", "com.example.notes" to "Notes")
            .forEach { (pkg, label) -> install(pkg, label) }
    }

    @Test
    fun pickedGamesShowWithTheirPlayTimeLastPlayedFirst() {
        // setup() takes the activity through create, start and resume, so its list exists before
        // the taps.
        val leaving = Robolectric.buildActivity(ManageAppActivity::class.java).setup()
        val manage = leaving.get()
        assertEquals("Manage my games", manage.supportActionBar!!.title)
        tap(manage, "Puzzle")
        tap(manage, "Racer")
        // The result code and the result intent are read only after pause, so the screen must have
        // set its result by the time it pauses.
        manage.finish()
        leaving.pause()
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        assertEquals(listOf("com.example.puzzle", "com.example.racer"),
            shadowOf(manage).resultIntent.getStringArrayListExtra("selected_packages"))

        // MODE_ALLOWED for this uid and package lets the presenter read usage stats; the third
        // test shows that without it the play time stays at zero.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        // Racer was last used a minute ago with an hour in the foreground and Puzzle an hour ago
        // with ten minutes, so Racer must lead the list although Puzzle was tapped first.
        played("com.example.racer", now - 60_000, 3_600_000)
        played("com.example.puzzle", now - 3_600_000, 600_000)

        // No loadApps call here: onResume alone must start the load that awaitList waits for.
        val presenter = CommunityMyGamesPresenter(app, view)
        presenter.onResume()
        awaitList()
        assertEquals(listOf("com.example.racer", "com.example.puzzle"), view.cards.map { it.pkgName })
        // 3_600_000 ms is exactly the hour seeded for Racer, so the total comes through unchanged.
        assertEquals(3_600_000, view.cards[0].totalTimeInForeground)

        // Removing a game takes it off the list, also on the next load.
        presenter.removeGame(view.cards[0])
        // removeGame must deliver a new list to the view, because awaitList has just cleared the
        // old one and waits for a non-empty delivery.
        awaitList()
        assertEquals(listOf("com.example.puzzle"), view.cards.map { it.pkgName })
    }

    @Test
    fun aGameTakenOffAgainAfterAPauseStaysOffTheList() {
        val controller = Robolectric.buildActivity(ManageAppActivity::class.java).setup()
        // The first tap selects Puzzle, and the pause below stores that selection.
        tap(controller.get(), "Puzzle")
        // The page saves on pause (another screen over it); back on it, the player changes their mind.
        controller.pause().resume()
        // The second tap unselects Puzzle; the pause after it must overwrite the earlier save with
        // an empty selection.
        tap(controller.get(), "Puzzle")
        controller.pause()
        // The stored games are read straight from the file helper, so the check does not depend on
        // any presenter loading a list.
        assertEquals(emptyList<String>(), AddedGamesFileHelper.mapAddedGames(app) { it.packageName })
    }

    @Test
    fun withoutUsageAccessTheGamesShowWithoutPlayTime() {
        // Writes Racer as added directly, without going through the manage screen; the second
        // argument is null here.
        CommunityMyGamesPresenter.saveChanges(app, listOf("com.example.racer"), null)
        // Play time is seeded even though access is withheld, so the zero asserted below comes
        // from the missing access and not from missing data.
        played("com.example.racer", System.currentTimeMillis() - 60_000, 3_600_000)
        // As on a device where the player hasn't granted usage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val presenter = CommunityMyGamesPresenter(app, view)
        // MODE_DEFAULT, set just above, counts as not granted.
        assertEquals(false, presenter.hasUsageAccess())
        presenter.loadApps(true)
        awaitList()
        assertEquals(listOf("com.example.racer"), view.cards.map { it.pkgName })
        // Zero instead of the seeded hour: the game is still listed, only its play time is left
        // out.
        assertEquals(0, view.cards[0].totalTimeInForeground)
    }

    @Test
    fun aGamesFocusFlagIsKeptForTheNextStart() {
        // Two games are saved so the flag set on one can be checked against the other, which stays
        // false.
        CommunityMyGamesPresenter.saveChanges(app, listOf("com.example.racer", "com.example.puzzle"), null)
        val presenter = CommunityMyGamesPresenter(app, view)
        presenter.loadApps(true)
        awaitList()
        val racer = view.cards.first { it.pkgName == "com.example.racer" }
        // The long-press menu's focus item flips the flag, then hands the game over.
        racer.isAlwaysFnatic = true
        // The fresh presenter below can only see the flag if this call stored it outside the card
        // object.
        presenter.updateAlwaysFnatic(racer)

        // The next start's list.
        CommunityMyGamesPresenter(app, view).loadApps(true)
        awaitList()
        // Puzzle must stay false, which shows the update reached only the game it was given.
        assertEquals(mapOf("com.example.racer" to true, "com.example.puzzle" to false),
            view.cards.associate { it.pkgName to it.isAlwaysFnatic })
    }

    /**
     * Registers a package as installed and adds a resolve entry for the MAIN and LAUNCHER query,
     * so it shows up both as installed and as launchable.
     */
    private fun install(pkg: String, label: String) {
        // nonLocalizedLabel is the text the manage rows show and that tap matches on.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info }
            })
    }

    /**
     * Adds one daily usage record whose span equals the foreground time; for Racer, lastUsed = now
     * - 60_000 and total = 3_600_000 give a first timestamp of now - 3_660_000.
     */
    private fun played(pkg: String, lastUsed: Long, total: Long) {
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(lastUsed - total)
                .setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed).setTotalTimeInForeground(total).build())
    }

    private fun tap(activity: Activity, label: String) {
        // The list is reached as the first child of the first child of the content frame, so this
        // helper depends on the nesting of the manage screen's layout.
        val list = activity.findViewById<android.view.ViewGroup>(R.id.content).getChildAt(0).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        // The measure and layout pass makes the RecyclerView create and bind its rows; without it
        // childCount is zero and the search for the label below fails.
        list.measure(1080, 2000)
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == label }.performClick()
    }

    /**
     * Clears the cards, then idles the main looper up to 100 times with 20 ms sleeps, giving
     * background loads about two seconds; on a timeout it returns quietly and the following
     * assertions fail on an empty list.
     */
    private fun awaitList() {
        view.cards = emptyList()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.cards.isNotEmpty()) return
            Thread.sleep(20)
        }
    }

    /** The list screen's side, as the installed-games fragment takes the presenter's calls. */
    private class ListView : MainContract.MainView {
        var cards: List<AppModel> = emptyList()

        override fun updateCardAppList(appList: List<AppModel>) { cards = appList }
        override fun updateGridAppList(dataList: List<AppModel>) {}
        override fun isViewReady() = true
        /**
         * Hands out the application context, not an activity.
         */
        override fun getViewContext(): Context = RuntimeEnvironment.getApplication()
        override fun removeApp(removedApp: AppModel) {}
        override fun requestUsageAccess() {}
        override fun openUsageAccessSettings() {}
        override fun openPublishComment(pkgName: String) {}
        override fun updateCardAppListAndScroll(newAppList: List<AppModel>, highlightedPos: Int) {}
        override fun setPlayedTimeText(tipContent: String) {}
        override fun showDefaultHeader(useDefault: Boolean) {}
        override fun showGameDurationTip(timePeriod: Long) {}
        override fun updateContent(content: String) {}
        override fun onRefresh() {}
        override fun setNewVersionTipVisible(visible: Boolean) {}
        override fun showVersionDialog(show: Boolean, forceUpdate: Int, versionName: String, versionDescriptor: String,
                                       jumpUrlStore: String, jumpUrlGp: String) {}
        override fun getPrePageNum() = "101"
    }
}
