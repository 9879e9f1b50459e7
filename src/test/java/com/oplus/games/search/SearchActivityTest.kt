/*
 * Drives SearchActivity against a local server whose replies are copied from
 * standin-data/games/search into a temporary folder. open() first rebuilds the process-wide state
 * the screen needs: it clears SwitchConfigManager's static initialized flag so the switches can be
 * initialized again, runs the card_api startup task, and empties the search history before
 * starting the activity. settle idles the main looper and forces a 1080 by 1920 measure and
 * layout, so the RecyclerView gets child views that texts can read. The tests cover results for a
 * keyword, the empty view, and the history list with its delete button.
 */
package com.oplus.games.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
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
import org.robolectric.util.ReflectionHelpers
import com.oplus.games.search.database.SearchDataBase
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Collects the text of every TextView in the subtree, depth first and in child order; any
     * other view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 20 seconds with no assertion of its own, so the caller asserts afterwards.
     * The measure and layout are repeated on each pass so that items delivered since the last pass
     * get child views.
     */
    private fun settle(list: RecyclerView, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
    }

    private fun open(keyword: String): SearchActivity {
        // Each call makes a folder named data in the same TemporaryFolder, which throws if the
        // folder already exists, so open can run only once per test.
        val server = StandInFixture(tmp.newFolder("data"))
        // Two replies are copied: results.json and results@keyword=sky.json. They are read from a
        // path relative to the working directory.
        for (name in listOf("results", "results@keyword=sky")) {
            server.write("games/search/$name.json", File("standin-data/games/search/$name.json").readText())
        }
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        // The switches and the result card as the start sets them up (its card_api task registers the card).
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        StartupTaskList().runTask("card_api")
        // The search database outlives a test in this JVM; Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit { SearchDataBase.getInstance().searchHistoryDao().deleteAllHistory() }.get()
        // The recommand_keyword extra is the suggested word: empty in the first test and sky in
        // the second.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("recommand_keyword", keyword)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun aKeywordShowsItsGamesAndOneThatFindsNoneTheEmptyView() {
        val activity = open("")
        val input = activity.findViewById<EditText>(R.id.et_search_input)
        val results = activity.findViewById<RecyclerView>(R.id.rv_search_result)
        input.setText("sky")
        settle(results) { "Skyline Racer" in texts(results) }
        // The message passes the full text list, so a failure shows what was actually displayed.
        assertTrue(texts(results).toString(), texts(results).containsAll(listOf("Sky Courier", "8.6", "Skyline Racer", "-.-")))

        // zzz finds no games, so the list's first child is expected to become SearchEmptyView.
        input.setText("zzz")
        settle(results) { results.getChildAt(0) is SearchEmptyView }
        assertTrue(results.getChildAt(0) is SearchEmptyView)
    }

    @Test
    fun theSearchKeyKeepsTheSuggestedWordInTheHistoryAndItsDeleteButtonRemovesIt() {
        val activity = open("sky")
        val input = activity.findViewById<EditText>(R.id.et_search_input)
        val history = activity.findViewById<RecyclerView>(R.id.rv_search_history)
        // An empty box searches the suggested word.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching with an empty box puts the suggested word into it.
        assertEquals("sky", input.text.toString())
        // Once the box is cleared, the history list is shown again, now holding the one searched
        // word.
        input.setText("")
        settle(history) { texts(history) == listOf("sky") }
        assertEquals(listOf("sky"), texts(history))

        // Position 0 is the only history entry.
        activity.onRightButtonClick(0)
        settle(history) { history.adapter?.itemCount == 0 }
        // With no history left, the empty view is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_search_empty_view).visibility)
    }
}
