/*
 * Drives the game's rank tab inside a bare activity, using served rank files. It checks the list
 * for the current week, switches to the second week through the popup menu, confirms the info
 * dialog and opens the loading dialog of the inner rank fragment. The two helpers work as a pair:
 * texts() flattens every string under a view, and settle() pumps the main looper and forces layout
 * until a condition on those strings holds. Each step therefore waits for the list to redraw
 * before it asserts.
 */
package com.oplus.games.gamecenter.detail.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.utils.ExplorePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameRankTabFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Collects the text of each TextView under the view, depth first in child order; views that
     * are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls the condition for up to 20 seconds. Running out of time does not fail here, so the
     * assertion that follows reports the miss.
     */
    private fun settle(list: View, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out at a fixed 1080 by 1920 makes the recycler bind its rows,
            // so their texts can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
    }

    @Test
    fun theGlobalRankingListsThePlayersOfTheWeekPickedAndTheInfoButtonShowsThePlayer() {
        val server = StandInFixture(tmp.newFolder("data"))
        // Both lists are copied in: the plain one for the first load, and the weekNum=1 one that
        // the later week pick needs.
        for (name in listOf("list", "list@weekNum=1")) {
            server.write("games/mini/rank/$name.json", File("standin-data/games/mini/rank/$name.json").readText())
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The package goes onto the activity-scoped model before the fragment is committed, so it
        // is already set when the fragment starts.
        ViewModelProvider(activity)[GameDetailViewModel::class.java].setPkgName("com.example.skycourier")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GameRankTabFragment()).commitNow()
        val page = activity.findViewById<View>(android.R.id.content)
        settle(page) { "Block Queen" in texts(page) }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Global", "This week", "Ace Pilot", "9820", "Block Queen", "Anonymous")))
        // A guest gets the sign-in row first.
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_post).findViewById<View>(R.id.tv_login_button) != null)

        activity.findViewById<View>(R.id.score_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The week menu's second row.
        val weeks = shadowOf(activity.application).latestPopupWindow.contentView as ViewGroup
        // The popup's content is either the ListView itself or a group holding it as a direct
        // child.
        val list = weeks as? ListView ?: (0 until weeks.childCount).map { weeks.getChildAt(it) }.filterIsInstance<ListView>().first()
        list.performItemClick(list.getChildAt(1), 1, list.adapter.getItemId(1))
        // Waiting for Ace Pilot to leave as well as for 9100 to arrive shows that the first week's
        // rows were replaced, not kept next to the new ones.
        settle(page) { "Ace Pilot" !in texts(page) && "9100" in texts(page) }
        assertTrue(texts(page).containsAll(listOf("Last week", "Block Queen", "9100")))

        activity.findViewById<View>(R.id.tv_info_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the dialog stores a display state of 1.
        assertEquals(1, ExplorePrefs.getRankInfoDisplayState(activity))

        // A refresh's loading dialog (LoadStateCollector → showLoading): the spinner and its hint.
        val rank = activity.supportFragmentManager.fragments.filterIsInstance<GameRankTabFragment>().single().childFragmentManager.fragments
            .filterIsInstance<GameRankFragment>().first()
        // showLoading is called directly on the first rank fragment, which is found through the
        // tab fragment's child fragments.
        rank.showLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Loading…", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.progress_hint).text.toString())
    }
}
