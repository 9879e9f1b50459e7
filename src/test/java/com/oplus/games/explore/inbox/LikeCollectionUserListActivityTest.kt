/*
 * Opens LikeCollectionUserListActivity through its like_list and collection_list links on user
 * data copied from standin-data. It checks that the likers or the collectors are shown, that a tap
 * on a name opens that user's profile, and that a failing request shows the error page. server is
 * lazy, so the data copy, route registration and StandInFixture start happen on the first open of
 * each test. Resolved routes are cleared before and after each test, and awaitTexts polls the
 * window's visible texts until an expected one appears.
 */
package com.oplus.games.explore.inbox

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.nearme.common.util.AppUtil
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LikeCollectionUserListActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    @After
    fun clearResolvedRoutes() {
        RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
    }

    /**
     * lazy, so the folder is asked of tmp only during the test, once the rule has set it up, not
     * while the class is being built.
     */
    private val server by lazy {
        val data = tmp.newFolder("data")
        File("standin-data/games/userspace/business").copyRecursively(File(data, "games/userspace/business"))
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        StandInFixture(data)
    }

    private fun open(link: String): Activity {
        // Read only to start the lazy server on first use.
        server
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ExploreJumpImpl.handleUri(app, link, null))
        val intent = shadowOf(app).nextStartedActivity
        // The link must resolve to this activity before the activity is built from the intent.
        assertEquals(LikeCollectionUserListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LikeCollectionUserListActivity::class.java, intent).setup().get()
    }

    private fun Activity.awaitTexts(expected: String): List<String> {
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Only TextViews on screen count, so hidden texts such as an unused error page do not
            // match.
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        val end = System.currentTimeMillis() + 20_000
        // Texts are gathered afresh on each pass until expected is seen or 20 s pass; the last
        // list is returned either way, for the caller's assertions.
        while (expected !in texts && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            collect(window.decorView)
        }
        return texts
    }

    @Test
    fun theLikeListShowsTheLikersAndTheCollectionListTheCollectors() {
        // businessId 101 with pageType 1 lists likers; the collection link below uses the same id.
        val likes = open("oaps://games/exp/inbox/like_list?businessId=101&pageType=1").awaitTexts("Robin Sky")
        assertTrue(likes.toString(), likes.containsAll(listOf("Likes", "Ines Diver", "Liked your post", "Robin Sky")))
        // A collector must not show in the like list, nor a liker in the collection list below.
        assertFalse("Mira Quest" in likes)
        assertTrue(StandInServer.received().any { it.path.endsWith("/business/praise/page") })

        val collects = open("oaps://games/exp/inbox/collection_list?businessId=101").awaitTexts("Tomo Racer")
        assertTrue(collects.toString(), collects.containsAll(listOf("Favourites", "Mira Quest", "Puzzle fan", "Tomo Racer")))
        assertFalse("Robin Sky" in collects)
    }

    @Test
    fun aTapOnALikersNameOpensTheLikersProfile() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        SharedPrefUtil.commitFirstStatement(app, false)
        StartupTaskList().runTask("jump_proxy")
        val likes = open("oaps://games/exp/inbox/like_list?businessId=101&pageType=1")
        likes.awaitTexts("Robin Sky")

        // A finger's tap on the name, through the window.
        val name = ArrayList<View>().also { likes.window.decorView.findViewsWithText(it, "Robin Sky", View.FIND_VIEWS_WITH_TEXT) }.single()
        // The centre of the name in window coordinates; the down and up are dispatched to the
        // decor view, so the tap goes through normal touch dispatch.
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        val x = at[0] + name.width / 2f
        val y = at[1] + name.height / 2f
        val t = SystemClock.uptimeMillis()
        likes.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down, at the same point: a short tap.
        likes.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()

        val profile = shadowOf(app).nextStartedActivity
        assertEquals("com.oplus.games.usercenter.UserCenterActivity", profile?.component?.className)
        // 7005 is the user id this liker carries in the data.
        assertEquals("7005", profile!!.getStringExtra(ExploreJumpImpl.USER_ID))
    }

    @Test
    fun aFailedRequestShowsTheErrorPageWithRetry() {
        // In the data, the request for businessId 103 fails.
        val texts = open("oaps://games/exp/inbox/like_list?businessId=103&pageType=1").awaitTexts("Loading failed.")
        assertTrue(texts.containsAll(listOf("Loading failed.", "Retry")))
    }
}
