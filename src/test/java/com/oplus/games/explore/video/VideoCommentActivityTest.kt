package com.oplus.games.explore.video

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.common.card.CardAdapter
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.usercenter.awaitOnMain
import com.oplus.games.usercenter.clearResolvedRoutes
import com.oplus.games.usercenter.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

// A phone's height, as the start command's: the list binds only the comments that it lays out,
// and the first comment with its replies fills most of Robolectric's default 470 dp.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h780dp")
class VideoCommentActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun forgetRoutes() = clearResolvedRoutes()

    /** The thread's comments page opened by its link, on the stand-in server's comments (the data folder's, changed by [edit]). */
    private fun open(tid: Long, edit: (File) -> Unit = {}): VideoCommentActivity {
        // An unnamed folder, because one test opens two threads and a second newFolder with the
        // same name would throw.
        val data = tmp.newFolder()
        File("standin-data/games/community/v1").copyRecursively(File(data, "games/community/v1"))
        File("standin-data/_post.json").copyTo(File(data, "_post.json"))
        // Edits are made before the fixture starts, so the server serves them from the first
        // request.
        edit(data)
        StandInFixture(data)
        val app = RuntimeEnvironment.getApplication()
        // The active network is given the internet capability, so code that asks
        // ConnectivityManager sees a connected network.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        // Routes are cleared just before the link is handled, so it resolves against this test's
        // setup.
        clearResolvedRoutes()
        // handleUri must claim the link; the activity it starts from the application context is
        // recorded by the shadow and taken next.
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/tid_comment/reply?tid=$tid", null))
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(VideoCommentActivity::class.java, intent).setup().get()
    }

    private fun VideoCommentActivity.list() = findViewById<RecyclerView>(R.id.exp_recycle)

    private fun VideoCommentActivity.root() = window.decorView

    @Test
    fun theLinkShowsTheThreadsCommentsAndTheHeadSwitchesTheirOrder() {
        val activity = open(9002)
        // awaitOnMain returns whether the condition came true, and the first comment's replies
        // link must be shown too.
        assertTrue(awaitOnMain { shownTexts(activity.root()).containsAll(listOf("Top comments", "Holding the breath past the arch is the trick.", "View all 4 replies")) })

        // The head's sort control, whose click must ask for the comments again with sort=1.
        activity.findViewById<View>(R.id.exp_sort_rule).performClick()

        assertTrue(awaitOnMain { "Latest comments" in shownTexts(activity.root()) })
        assertTrue(StandInServer.received().any { it.path.endsWith("/comment/page") && "sort=1" in it.query })
        // "Great music in this one." must be shown and come before the other comment; a missing
        // text gives -1 and fails the range check.
        assertTrue(awaitOnMain { shownTexts(activity.root()).indexOf("Great music in this one.") in 0 until shownTexts(activity.root()).indexOf("Holding the breath past the arch is the trick.") })
    }

    @Test
    fun aReplyToAReplyGoesToTheServerAndShowsUnderItsCommentAndOnItsRepliesPage() {
        val activity = open(9002)
        assertTrue(awaitOnMain { "View all 4 replies" in shownTexts(activity.root()) })
        val list = activity.list()
        // The comment's position in the adapter, used later to read its updated reply count.
        val comment = (list.adapter as CardAdapter).dataList.indexOfFirst { (it as? CommentData)?.commentId == 7001L }

        // Its replies page, from a finger's tap on the link where it lies: a tap on a reply asks for
        // an answer to it in the screen's input.
        val link = activity.findViewById<View>(R.id.show_all_comments)
        // The link's centre in window coordinates, where the down and up events below are aimed.
        val at = IntArray(2).also { link.getLocationInWindow(it) }
        val x = at[0] + link.width / 2f
        val y = at[1] + link.height / 2f
        val t = SystemClock.uptimeMillis()
        // The events go to the decor view 50 ms apart, so the tap passes through hit testing as a
        // finger's would, unlike performClick.
        activity.root().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.root().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The activity-scoped view model, the same instance the replies page reads.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[ExploreVideoViewModel::class.java]
        assertTrue(awaitOnMain { viewModel.replies.value?.size == 4 && "Which current?" in shownTexts(activity.root()) })
        // findViewsWithText can match copies that are not shown; the first one on screen gets the
        // click.
        val reply = ArrayList<View>().also { activity.root().findViewsWithText(it, "Which current?", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        reply.performClick()
        val edit = activity.findViewById<EditText>(R.id.comment_edit)
        // Tapping the reply makes the input's hint name the reply's author.
        assertEquals("Reply to Tomas", edit.hint.toString())
        edit.setText("By the red coral")
        activity.findViewById<View>(R.id.comment_send).performClick()

        assertTrue(awaitOnMain { StandInServer.received().any { it.path.endsWith("/comment/leaf") } })
        // The count goes from the 4 shown replies to 5 once the new reply is added under its
        // comment.
        assertTrue(awaitOnMain { ((list.adapter as CardAdapter).dataList[comment] as CommentData).subCount == 5 })
        // The input is emptied after a successful send.
        assertEquals("", edit.text.toString())
        // The replies page shows it too, and the input no longer names a reply that it won't send.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommentRepliesFragment>().single().view as RecyclerView
        assertTrue(awaitOnMain { (page.adapter as CardAdapter).dataList.any { (it as? CommentData)?.content == "By the red coral" } })
        assertEquals("Add a comment", edit.hint.toString())
    }

    @Test
    fun aReplyTypedOnARepliesPageGoesToItsComment() {
        val activity = open(9002)
        assertTrue(awaitOnMain { "View all 4 replies" in shownTexts(activity.root()) })
        // A plain click here, unlike the tap in the previous test; the hint then names the
        // comment's author.
        activity.findViewById<View>(R.id.show_all_comments).performClick()
        val edit = activity.findViewById<EditText>(R.id.comment_edit)
        assertEquals("Reply to Marit", edit.hint.toString())
        // Waits until the 4 replies have loaded before the reply is sent.
        assertTrue(awaitOnMain { androidx.lifecycle.ViewModelProvider(activity)[ExploreVideoViewModel::class.java].replies.value?.size == 4 })
        edit.setText("Past the arch")
        activity.findViewById<View>(R.id.comment_send).performClick()

        assertTrue(awaitOnMain { StandInServer.received().any { it.path.endsWith("/comment/leaf") } })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommentRepliesFragment>().single().view as RecyclerView
        assertTrue(awaitOnMain { (page.adapter as CardAdapter).dataList.any { (it as? CommentData)?.content == "Past the arch" } })
    }

    @Test
    fun aRefusedCommentIsSaidAndKeptAndARefusedDeleteKeepsTheComment() {
        // The stand-in refuses new comments (comment.json); the server refuses this delete.
        val activity = open(9002) {
            // Only the delete of comment 7002 gets this refused reply; other requests keep the
            // copied data.
            File(it, "games/community/v1/comment/delete@cid=7002.json")
                .writeText("""{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 4003, "status": 1}""")
        }
        assertTrue(awaitOnMain { "Great music in this one." in shownTexts(activity.root()) })
        val edit = activity.findViewById<EditText>(R.id.comment_edit)
        edit.setText("Great dive!")
        activity.findViewById<View>(R.id.comment_send).performClick()

        // Sending fails, so the toast says so and the typed text stays in the input.
        assertTrue(awaitOnMain { ShadowToast.getTextOfLatestToast() == "Request failed. Try again." })
        assertEquals("Great dive!", edit.text.toString())

        val adapter = activity.list().adapter as CardAdapter
        // Calls the adapter's delete function for comment 7002 by its index, as the menu would.
        adapter.intFunctions["OnDeleteCommentFunction"]!!(adapter.dataList.indexOfFirst { (it as? CommentData)?.commentId == 7002L })
        assertTrue(awaitOnMain { StandInServer.received().any { it.path.endsWith("/comment/delete") } })
        // Absence cannot be awaited, so the test gives the refused delete time to come back and
        // runs posted work before checking that the comment is still shown.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Great music in this one." in shownTexts(activity.root()))
    }

    @Test
    fun aLikeIsSentAndADeletedCommentLeavesTheList() {
        val activity = open(9002)
        assertTrue(awaitOnMain { "Great music in this one." in shownTexts(activity.root()) })
        val adapter = activity.list().adapter as CardAdapter
        val index = adapter.dataList.indexOfFirst { (it as? CommentData)?.commentId == 7002L }

        // What the comment's like and its menu's delete call once the user is signed in.
        adapter.intFunctions["OnLikedFunction"]!!(index)
        assertTrue(awaitOnMain { StandInServer.received().any { it.path.endsWith("/comment/up") } })
        adapter.intFunctions["OnDeleteCommentFunction"]!!(index)

        assertTrue(awaitOnMain { "Great music in this one." !in shownTexts(activity.root()) })
        // The delete request names comment 7002 in its query.
        assertTrue(StandInServer.received().any { it.path.endsWith("/comment/delete") && "cid=7002" in it.query })
    }

    @Test
    fun aThreadWithoutCommentsSaysSoAndAFailedListOffersRetry() {
        // Thread 9003 has no comments, and thread 9004's list fails; each is opened on its own
        // data folder.
        val empty = open(9003)
        assertTrue(awaitOnMain { "No comments yet. Be the first to comment." in shownTexts(empty.root()) })

        val failed = open(9004)
        assertTrue(awaitOnMain { shownTexts(failed.root()).containsAll(listOf("Loading failed.", "Retry")) })
        // The comments head is not shown when the list fails to load.
        assertFalse("Top comments" in shownTexts(failed.root()))
    }
}
