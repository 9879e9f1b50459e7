/*
 * Opens the genre screen with served search files and checks its chips and its game list. The
 * tests cover the first load, a Puzzle pick that ends in a Reset button, and the expanded chips
 * wrapping onto rows with each name on one line. open() writes the files, initializes the switches
 * and registers the genre card before building the activity, so all of them are in place when it
 * loads. waitFor() then pumps the main looper and lays out the game list until its strings meet
 * the test's condition.
 */
package com.oplus.games.genre

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.switchs.config.ISwitchTemplate
import com.oplus.common.card.CardApi
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameGenreActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Gathers the text of each TextView under the view, depth first; other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the genre screen and waits for its chips and games. */
    private fun open(): GameGenreActivity {
        val server = StandInFixture(tmp.newFolder("data"))
        // Copies in the condition list, the full list and the list for genreId 12 from the shared
        // data folder.
        for (name in listOf("cond", "list", "list@genreId=12")) {
            server.write("games/search/$name.json", File("standin-data/games/search/$name.json").readText())
        }
        // The switches and the genre card, as the app's start-up sets them.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // Registers the genre card factory under card type 3143 before the activity builds its
        // list.
        CardApi.registerCardChecked(3143, GenreCardFactory::class.java, false)
        val activity = Robolectric.buildActivity(GameGenreActivity::class.java).setup().get()
        val chips = activity.findViewById<RecyclerView>(R.id.chip_list)
        // The screen counts as ready once five chips are bound and Sky Courier shows among the
        // games.
        waitFor(activity) { chips.adapter?.itemCount == 5 && "Sky Courier" in it }
        return activity
    }

    /** Lays the games out until their texts pass [done]. */
    private fun waitFor(activity: GameGenreActivity, done: (List<String>) -> Boolean) {
        val games = activity.findViewById<RecyclerView>(R.id.rv_reviews)
        val until = System.currentTimeMillis() + 20_000
        // Gives up after 20 seconds without failing; the caller's assertions report a miss.
        while (!done(texts(games)) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // A fixed 1080 by 1920 layout makes the recycler bind its rows, so texts() can read
            // them.
            games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            games.layout(0, 0, 1080, 1920)
        }
    }

    @Test
    fun theGenreListShowsTheGenresAndTheirGamesFromTheServer() {
        val activity = open()
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.chip_list).adapter?.itemCount)
        val games = activity.findViewById<RecyclerView>(R.id.rv_reviews)
        assertTrue(texts(games).toString(), "Sky Courier" in texts(games))
    }

    @Test
    fun anEmptyResultsResetShowsAllGamesAgain() {
        val activity = open()
        val chips = activity.findViewById<RecyclerView>(R.id.chip_list)
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == "Puzzle" }.performClick()
        // After the Puzzle pick, waits for the Reset text to appear in the games list.
        waitFor(activity) { "Reset" in it }
        val reset = activity.findViewById<TextView>(R.id.button)
        assertEquals(View.VISIBLE, reset.visibility)
        // Reset brings Sky Courier back and sets the genre label to All genres.
        reset.performClick()
        waitFor(activity) { "Sky Courier" in it }
        assertTrue("Sky Courier" in texts(activity.findViewById(R.id.rv_reviews)))
        assertEquals("All genres", activity.findViewById<TextView>(R.id.tv_gener).text.toString())
    }

    /**
     * Native graphics mode gives text real measurements, so line counts and chip positions follow
     * actual widths.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theExpandedChipsEachShowTheirWholeName() {
        val activity = open()
        // The expand button is pressed before measuring, so the chips are laid out in their
        // expanded form.
        activity.findViewById<View>(R.id.expand_button).performClick()
        val chips = activity.findViewById<RecyclerView>(R.id.chip_list)
        // A narrow screen: the five chips take two rows.
        chips.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        chips.layout(0, 0, 360, chips.measuredHeight)
        val shown = (0 until chips.childCount).map { chips.getChildAt(it) as TextView }
        assertEquals(listOf("Action", "Puzzle", "Racing", "Strategy", "Sports"), shown.map { it.text.toString() })
        // Each chip's name fits on a single line.
        assertEquals(listOf(1, 1, 1, 1, 1), shown.map { it.layout.lineCount })
        // More than one distinct top means the chips took at least two rows.
        assertTrue(shown.map { it.top }.distinct().size > 1)
    }
}
