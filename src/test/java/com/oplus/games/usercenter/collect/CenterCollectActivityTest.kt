/*
 * Opens the favourites page through its link for user 3003 and checks its two tabs against the
 * collect replies. Threads show first, including a deleted one, then games with their scores.
 * Taking a thread or a game out of the favourites removes its row. A failed first page offers
 * retry, which asks the server again. The link handler and the resolved routes are cleared after
 * each test.
 */
package com.oplus.games.usercenter.collect

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInRule
import com.oplus.games.usercenter.awaitOnMain
import com.oplus.games.usercenter.clearResolvedRoutes
import com.oplus.games.usercenter.closeLinks
import com.oplus.games.usercenter.openLink
import com.oplus.games.usercenter.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CenterCollectActivityTest {

    @get:Rule
    val standIn = StandInRule("games/userspace/collect", "_post.json")
    private val server get() = standIn.server

    @After
    fun tearDown() {
        closeLinks()
        clearResolvedRoutes()
    }

    /** The favourites page as the favourites card's link opens it. */
    private fun open() = openLink("oaps://games/exp/user_collect?user_id=3003") as CenterCollectActivity

    private fun CenterCollectActivity.shown() = shownTexts(window.decorView)

    @Test
    fun theFavouritesCardsLinkShowsTheCollectedThreadsThenTheGames() {
        val page = open()
        awaitOnMain { "Sky Courier: every island in one run" in page.shown() }
        assertTrue(page.shown().containsAll(listOf("Favourites", "Best builds for the new season", "12", "This content has been deleted")))
        // Tab 1 is the games tab, and its list is awaited after the tab is selected.
        page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        awaitOnMain { "Reef Diver" in page.shown() }
        assertTrue(page.shown().containsAll(listOf("Sky Courier", "8.6", "Reef Diver", "7.8")))
    }

    @Test
    fun aThreadOrAGameTakenOutOfTheFavouritesLeavesTheList() {
        val page = open()
        awaitOnMain { "Best builds for the new season" in page.shown() }
        val threads = page.findViewById<RecyclerView>(R.id.rv_thread)
        // Unchecking the first thread's collect box removes that thread while the other threads
        // stay.
        threads.getChildAt(0).findViewById<View>(R.id.chk_collect).performClick()
        awaitOnMain { "Best builds for the new season" !in page.shown() }
        assertFalse("Best builds for the new season" in page.shown())
        assertTrue("Sky Courier: every island in one run" in page.shown())

        page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        awaitOnMain { "Reef Diver" in page.shown() }
        // A long click opens a popup menu whose content is a ListView, either itself or wrapped in
        // a group. Clicking its first item takes the game out.
        page.findViewById<RecyclerView>(R.id.rv_games).getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val items = menu as? ListView ?: (menu as ViewGroup).getChildAt(0) as ListView
        items.performItemClick(items.getChildAt(0), 0, 0)
        awaitOnMain { "Sky Courier" !in page.shown() }
        assertEquals(listOf("Reef Diver"), page.shown().filter { it == "Sky Courier" || it == "Reef Diver" })
    }

    @Test
    fun aFailedListOffersRetryWhichAsksAgain() {
        // A 500 status for the first thread page, collectType 1 from start 0, makes the thread
        // list fail.
        server.write("games/userspace/collect/page@collectType=1&start=0.status", "500")
        val page = open()
        awaitOnMain { "Retry" in page.shown() }
        assertTrue(page.shown().containsAll(listOf("Loading failed.", "Retry")))

        // Deleting the status file lets the next request succeed. The retry button is looked up in
        // the thread list's parent, and its click loads the threads.
        File(server.data, "games/userspace/collect/page@collectType=1&start=0.status").delete()
        (page.findViewById<View>(R.id.rv_thread).parent as View).findViewById<View>(com.oplus.games.core.R.id.button).performClick()
        awaitOnMain { "Best builds for the new season" in page.shown() }
        assertFalse("Loading failed." in page.shown())
    }
}
