/*
 * Checks what the community tab's adapter holds for a package. A bare AppCompatActivity is built,
 * its GameDetailViewModel gets the package name, and a CommunityFragment is added at once with
 * commitNow. The main looper then runs until the adapter holds at least two rows. Row 0 is the
 * sort header, and the rows after it are threads or an error row.
 */
package com.oplus.games.gamecenter.detail.community

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingError

@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // An empty thread list at the list path with no query. The no-threads case, which writes
        // no file of its own, relies on it.
        server.write(
            "games/community/v2/thread/list.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto", "threads": []}}"""
        )
    }

    /** The rows of a game's first forum module, as the detail page's community tab lists them. */
    private fun rowsOf(pkg: String): CommunityAdp {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The package is set on the activity's model before the fragment is even created.
        ViewModelProvider(activity).get(GameDetailViewModel::class.java).setPkgName(pkg)
        val fragment = CommunityFragment()
        // commitNow adds the fragment at once, so its view exists before polling starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val until = System.currentTimeMillis() + 20_000
        // Two rows means the header plus at least one thread or error row. The wait stops there,
        // not at the full count.
        while (fragment.communityAdp.itemCount < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment.communityAdp
    }

    @Test
    fun aGamesThreadsFollowTheSortHeader() {
        server.write(
            "games/community/v2/thread/list@pkgName=com.example.a&moduleId=0.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto",
                         "threads": [{"tid": 1, "title": "First"}, {"tid": 2, "title": "Second"}]}}"""
        )
        val rows = rowsOf("com.example.a")
        // The header plus two threads makes three rows.
        assertEquals(3, rows.itemCount)
        assertEquals(CommunityAdp.TYPE_HEADER, rows.getItemViewType(0))
        // Rows 1 and 2 hold the threads in the order the server listed them.
        assertEquals(listOf("First", "Second"), (1..2).map { rows.getItem(it)!!.thread!!.title })
    }

    @Test
    fun aGameWithNoThreadsShowsTheEmptyRow() {
        val rows = rowsOf("com.example.quiet")
        // With no threads, the row after the header is an error row of type no-content.
        assertEquals(CommunityAdp.TYPE_ERROR, rows.getItemViewType(1))
        assertEquals(PagingError.TYPE_NO_CONTENT, rows.getItem(1)!!.pagingError!!.type)
    }
}
