/*
 * Checks that loadSearchWordData hands its callback the keywords of the search words reply. The
 * test copies the words file from standin-data into a fresh fixture folder, then runs the main
 * looper until the callback has delivered "sky" and "racer".
 */
package com.oplus.games.ui.main

import android.os.Looper
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home screen's search bar takes its words from the search words service, which asks the server. */
@RunWith(RobolectricTestRunner::class)
class MainGameViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theSearchBarGetsTheServersWords() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/search/words.json", File("standin-data/games/search/words.json").readText())
        var words: List<String?>? = null
        MainGameViewModel().loadSearchWordData { list -> words = list?.map { it.keyword } }
        val until = System.currentTimeMillis() + 10_000
        // The callback is delivered on the main looper, so the looper is idled every 20 ms. The
        // loop stops once the expected list arrives or after 10 s.
        while (words != listOf("sky", "racer") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("sky", "racer"), words)
    }
}
