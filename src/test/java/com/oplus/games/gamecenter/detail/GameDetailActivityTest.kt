/*
 * Tests the game detail activity end to end under Robolectric. Each test writes JSON responses
 * into a temporary folder through the fixture, opens the activity with an intent, then runs the
 * main looper until the expected text or view appears before asserting. setUp must run first: it
 * sets up the switch manager that the detail page reads, and writes the detail and thread list for
 * com.example.a, while single tests add files for their own packages. Checks go through the
 * visible text gathered from the window's view tree, view ids, the fragment manager and the
 * activity's GameDetailViewModel.
 */
package com.oplus.games.gamecenter.detail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.oplus.common.gameswitch.GameSwitchManager
import app.switchs.config.ISwitchTemplate
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.gallery.GalleryFragment
import com.oplus.games.gamecenter.detail.h5games.H5DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class GameDetailActivityTest {

    /**
     * A fresh folder for each test, so files written by one test are gone before the next starts.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * lateinit, so it can be used only after setUp has built it on the temporary folder.
     */
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // The start's switches, which the detail's tabs, favourite and share read.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // Detail for com.example.a. Its point 86 is what the rating test expects to see as "8.6",
        // and its three forum modules give the community tab more than one module.
        server.write(
            "games/myGames/detail/v1/message@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Game A", "pkgName": "com.example.a", "point": 86},
                         "gameForumModuleDtos": [{"moduleId": 0, "moduleName": "All"},
                             {"moduleId": 1, "moduleName": "Guides"}, {"moduleId": 2, "moduleName": "News"}]}}"""
        )
        // Thread list for the same package. Its single title, "First thread", is the text that the
        // community link test waits for.
        server.write(
            "games/community/v2/thread/list@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto",
                         "threads": [{"tid": 1, "title": "First thread"}]}}"""
        )
    }

    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so its
     * views exist on return, but replies to its requests may still be pending.
     */
    private fun open(intent: Intent): GameDetailActivity {
        val activity = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        return activity
    }

    /** Runs the main looper until [shown] holds, as the app's requests come back. */
    private fun GameDetailActivity.await(shown: GameDetailActivity.() -> Boolean): GameDetailActivity {
        // A 20-second deadline. The loop ends when the condition holds or time runs out, and
        // returns the activity either way, so a timeout shows up as a failed assertion in the
        // caller.
        val until = System.currentTimeMillis() + 20_000
        while (!shown() && System.currentTimeMillis() < until) {
            // The sleep gives background work time to finish. Idling the main looper then runs
            // whatever callbacks it posted, and that is how replies reach the views.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    /**
     * Gathers the text of every shown TextView under this view, depth first in child order. A view
     * is not shown if it or any ancestor is not visible, so hidden subtrees add nothing.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        // A TextView ends the walk at that branch. Buttons and EditTexts are TextViews too, so
        // their text is gathered as well.
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theCommunityLinkOpensTheGameOnItsThreads() {
        // A deep link on the community path, with pkg_name choosing which package's detail and
        // thread files answer.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/exp/game_detail/community"))
            .putExtra("pkg_name", "com.example.a")
        // Waits on the thread title, then checks it together with the game title from one snapshot
        // of the texts.
        val activity = open(link).await { "First thread" in window.decorView.texts() }
        val texts = activity.window.decorView.texts()
        // The list of texts is the failure message, so a failed run shows what was on screen.
        assertTrue(texts.toString(), "Game A" in texts && "First thread" in texts)
        // The detail fragment is looked up with its class name as the tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(GameDetailFragment::class.java.name))
    }

    @Test
    fun aGameWithOneForumModuleOpensOnItsThreads() {
        // A detail with only the All module, so this checks that a game with a single module still
        // opens on its threads.
        server.write(
            "games/myGames/detail/v1/message@pkgName=com.example.b.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Game B", "pkgName": "com.example.b"},
                         "gameForumModuleDtos": [{"moduleId": 0, "moduleName": "All"}]}}"""
        )
        server.write(
            "games/community/v2/thread/list@pkgName=com.example.b.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto",
                         "threads": [{"tid": 2, "title": "Only thread"}]}}"""
        )
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/exp/game_detail/community"))
            .putExtra("pkg_name", "com.example.b")
        val activity = open(link).await { "Only thread" in window.decorView.texts() }
        assertTrue("Only thread" in activity.window.decorView.texts())
    }

    @Test
    fun theGameTabShowsTheGamesRating() {
        // A plain intent with no deep link. The point 86 from setUp must appear as "8.6" in
        // tv_rate, and the safe calls allow the view to be missing while the page loads.
        val activity = open(Intent().putExtra("pkg_name", "com.example.a"))
            .await { findViewById<TextView>(R.id.tv_rate)?.text?.toString() == "8.6" }
        assertEquals("8.6", activity.findViewById<TextView>(R.id.tv_rate).text.toString())
    }

    @Test
    fun aPictureOfTheStripOpensTheGalleryAtIt() {
        // Two image URLs under information.images, so the strip has two pictures.
        server.write(
            "games/myGames/detail/v1/message@pkgName=com.example.p.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Game P", "pkgName": "com.example.p"},
                         "information": {"images": ["https://img.example/p1.png", "https://img.example/p2.png"]}}}"""
        )
        // Waits until the first view with id iv_info_image is actually shown before clicking it.
        val activity = open(Intent().putExtra("pkg_name", "com.example.p")).await { findViewById<View?>(R.id.iv_info_image)?.isShown == true }
        activity.findViewById<View>(R.id.iv_info_image).performClick()
        // The gallery fragment uses its qualified class name as the tag. The wait is on it being
        // visible, since it may be added after the click returns.
        val gallery = activity.await { supportFragmentManager.findFragmentByTag(GalleryFragment::class.qualifiedName)?.isVisible == true }
            .supportFragmentManager.findFragmentByTag(GalleryFragment::class.qualifiedName)!!
        // The gallery's root view is cast straight to the ViewPager2, and index 1 is the second of
        // the two images.
        assertEquals(1, (gallery.requireView() as ViewPager2).currentItem)
        // A tap on the picture closes it.
        activity.findViewById<View>(R.id.iv_gallery_image).performClick()
        // Waits for the gallery to hide, then asserts on the same flag, so a timed-out wait fails
        // here.
        assertFalse(activity.await { !gallery.isVisible }.let { gallery.isVisible })
    }

    @Test
    fun draggingTheGameTabFoldsTheHeaderIntoTheBar() {
        val activity = open(Intent().putExtra("pkg_name", "com.example.a"))
            .await { findViewById<TextView>(R.id.tv_rate)?.text?.toString() == "8.6" }
        val folded = activity.findViewById<View>(R.id.tv_title_folded)
        // The folded title starts fully transparent while the header is expanded.
        assertEquals(0f, folded.alpha)
        // A finger dragged up the tab's content.
        val content = activity.findViewById<View>(R.id.ll_container).parent as View
        val x = content.width / 2f
        // The drag runs from 80% to 20% of the content's height. For a 1000 px tall view that is y
        // 800 to y 200, in ten moves of -60 px each.
        val (from, to) = content.height * 0.8f to content.height * 0.2f
        val t = SystemClock.uptimeMillis()
        // All events share down time t. Moves come at t+10 through t+100, and the up follows at
        // t+110 at the end point.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) content.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0))
        // Runs any work that the gesture posted before positions and alpha are read.
        shadowOf(Looper.getMainLooper()).idle()

        val header = activity.findViewById<View>(R.id.cl_expanded_header_root)
        // A negative top means the header has scrolled up out of place.
        assertTrue(header.top < 0)
        // The view model's first scroll offset must equal how far the header moved. For example, a
        // header top of -300 means an offset of 300.
        assertEquals(-header.top, ViewModelProvider(activity).get(GameDetailViewModel::class.java).scrollOffsets().value!![0])
        // Fully folded means the folded title is opaque and the v_line divider is visible.
        assertEquals(1f, folded.alpha)
        assertTrue(activity.findViewById<View>(R.id.v_line).isVisible)
    }

    @Test
    fun aGameTheServerDoesNotKnowShowsTheErrorPage() {
        // No detail file is written for this package, so the page is expected to show
        // emptyContainer and hide container.
        val activity = open(Intent().putExtra("pkg_name", "com.example.missing"))
            .await { findViewById<View>(R.id.emptyContainer).isVisible }
        assertTrue(activity.findViewById<View>(R.id.emptyContainer).isVisible)
        assertEquals(false, activity.findViewById<View>(R.id.container).isVisible)
    }

    @Test
    fun aMiniGameOpensTheH5Page() {
        // This package plus an h5_url, for which the test expects the H5 detail fragment rather
        // than GameDetailFragment.
        server.write(
            "games/myGames/detail/v1/message@pkgName=minigame.heytap.blocks.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Blocks", "pkgName": "minigame.heytap.blocks"},
                         "about": {"appDesc": "Stack the blocks."}}}"""
        )
        val activity = open(Intent().putExtra("pkg_name", "minigame.heytap.blocks").putExtra("h5_url", "https://example.com/blocks"))
            .await { "Blocks" in window.decorView.texts() }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(H5DetailFragment::class.java.name))
        // The about.appDesc text from the detail must appear on the H5 page.
        assertTrue("Stack the blocks." in activity.window.decorView.texts())
    }

    @Test
    fun theMiniGamesRankingPageHidesThePostButtonAndItsCommunityPageShowsIt() {
        server.write(
            "games/myGames/detail/v1/message@pkgName=minigame.heytap.blocks.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Blocks", "pkgName": "minigame.heytap.blocks"}}}"""
        )
        // Waits only until the rank tab exists; its views are then driven by clicks.
        val activity = open(Intent().putExtra("pkg_name", "minigame.heytap.blocks").putExtra("h5_url", "https://example.com/blocks"))
            .await { findViewById<View?>(R.id.tab_game_rank) != null }
        // The same post button view is kept across both clicks, so both assertions check one view.
        val post = activity.findViewById<View>(R.id.iv_add_post)
        activity.findViewById<View>(R.id.tab_game_rank).performClick()
        // Idling after each tab click lets posted work run before visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(post.isVisible)
        activity.findViewById<View>(R.id.tab_game_community).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(post.isVisible)
    }
}
