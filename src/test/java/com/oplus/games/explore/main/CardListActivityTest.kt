package com.oplus.games.explore.main

import android.app.Activity
import app.switchs.config.ISwitchTemplate
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.explore.remote.StandInRule
import com.oplus.games.usercenter.awaitOnMain
import com.oplus.games.usercenter.clearResolvedRoutes
import com.oplus.games.usercenter.closeLinks
import com.oplus.games.usercenter.openLink
import com.oplus.games.usercenter.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The card pages that links open: by page id, the review wall, a rank list, a game theme. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // the start's phone: the week's games with their pictures, then its video card
class CardListActivityTest {

    @get:Rule
    val standIn = StandInRule("games/dynamic", "games/review", "games/rank")
    /**
     * A getter rather than a stored value, because the rule assigns a new server in each test's
     * before().
     */
    private val server get() = standIn.server

    @Before
    fun setUp() {
        // The review cards are behind the switch template, as at the start.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // Runs only the startup task named card_api, after the switch manager has its template.
        StartupTaskList().runTask("card_api")
    }

    @After
    fun tearDown() {
        // Links are closed before routes are cleared, so no open page keeps a route that the next
        // test would reuse.
        closeLinks()
        clearResolvedRoutes()
    }

    /** Opens [link] as the app's links do, and the texts of the page it opens once [until] holds. */
    private fun open(link: String, page: Class<out Activity>, until: (List<String>) -> Boolean): List<String> {
        // Fails at once if the link resolves to a different activity class than the caller
        // expects.
        val activity = openLink(link)
        assertEquals(page, activity.javaClass)
        // The wait's own outcome is not checked here: if it times out, the caller's containsAll
        // fails instead, with the texts as its message.
        awaitOnMain { until(shownTexts(activity.window.decorView)) }
        // The texts are read again after the wait, so the caller gets everything shown at that
        // moment.
        return shownTexts(activity.window.decorView)
    }

    @Test
    fun theTitleLinksOpenThePagesCardsByPageIdAndTheLatestReviews() {
        // The wait keys on "Ines", which the assertion does not check; the listed texts must also
        // be shown by then.
        val week = open("oaps://games/card/basic?pid=7", CardListActivity::class.java) { "Ines" in it }
        assertTrue(week.toString(), week.containsAll(listOf("Games of the week", "Lighthouse Keeper", "Tide Pool", "Reef Diver: the lagoon in one breath")))
        val wall = open("oaps://games/review/wall/latest/detail", CardListActivity::class.java) { "Marit" in it }
        assertTrue(wall.toString(), wall.containsAll(listOf("Reviews", "Marit", "Relaxing routes and a lovely soundtrack.")))
    }

    @Test
    fun aRankTagOpensTheRanksGamesDrawnByTheRankCard() {
        // The query carries the rank id 3 and tag_type=2; the rank list path is the same as for
        // id=4 and id=5 below.
        val rank = open("oaps://games/exp/game_detail/rank_list?id=3&tag_type=2", CardListActivity::class.java) { "Lighthouse Keeper" in it }
        assertTrue(rank.toString(), rank.containsAll(listOf("Top rated", "The best-rated games of the week.", "Lighthouse Keeper", "9.1")))
        // A rank without games, and one the server fails, say so.
        val empty = open("oaps://games/exp/game_detail/rank_list?id=4", CardListActivity::class.java) { "Nothing here yet" in it }
        assertTrue("Nothing here yet" in empty)
        server.write("games/rank/list@id=5.status", "500")
        // A case-insensitive match, used both as the wait condition and as the final check.
        val retry: (List<String>) -> Boolean = { shown -> shown.any { it.contains("retry", ignoreCase = true) } }
        assertTrue(retry(open("oaps://games/exp/game_detail/rank_list?id=5", CardListActivity::class.java, retry)))
    }

    @Test
    fun theThemeCardsTitleOpensTheThemesPage() {
        // The title travels URL-encoded in the link, so %20 must show as the space in "Island
        // hopping".
        val theme = open("oaps://games/game_subject_list_detail?path=themes/31&game_theme_detail_title=Island%20hopping&subject_id=31",
            GameThemeListActivity::class.java) { "Reef Diver" in it }
        assertTrue(theme.containsAll(listOf("Island hopping", "Sky Courier", "Reef Diver")))
    }
}
