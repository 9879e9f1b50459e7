/*
 * Drives the review reply page, ReplyCommentFragment, through GameDetailActivity on its
 * reply_review route, and once from a review card. JSON answers are copied from standin-data into
 * a temporary folder. Tests cover paging at the end of the list, replying to the review or to a
 * tapped reply, deleting one's own reply on a failed and a successful request, liking while signed
 * out and signed in, and the gone, failed and empty states. A .status file under a request's path
 * makes that request fail with its code, and deleting the file restores the normal answer.
 */
package com.oplus.games.gamecenter.comment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.switchs.config.SwitchConfigManager
import com.heytap.cdo.component.common.RouteBuilder
import com.oplus.common.gameswitch.GameSwitchManager
import app.switchs.config.ISwitchTemplate
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.common.card.CardAdapter
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.comment.card.CommentCardFactory
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.detail.GameDetailActivity
import com.oplus.games.views.ExpLoadingStateView
import com.oplus.games.views.OPEditLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReplyCommentFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Set in setUp. Tests write .status files and extra answers into its data folder.
     */
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // The whole review tree is copied under the REVIEW path in the fixture's folder, so each
        // test gets its own editable copy.
        File("standin-data/games/community/v1/review").copyRecursively(File(server.data, REVIEW))
        server.write("_post.json", File("standin-data/_post.json").readText())
        // The start's switches (the game's score shows with the review switch on).
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
    }

    @After
    fun tearDown() {
        // Signs out and resets the static switch flag, so the like test's sign-in and the switch
        // set-up do not carry over into the next test.
        signInAs("", "")
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
    }

    @Test
    fun theRouteShowsTheReviewWithItsGameAndPagesTheRepliesOnAtTheEnd() {
        val activity = open("501")
        // The first page holds 10 replies; waitFor polls until the adapter has them.
        waitFor { replies(activity).itemCount == 10 }
        assertEquals("Sky Courier", activity.findViewById<TextView>(R.id.tv_game_title).text.toString())
        // The game's own count of ratings, as its detail carries it.
        assertEquals("128 ratings", activity.findViewById<TextView>(R.id.game_review_num).text.toString())
        assertEquals("Robin", activity.findViewById<TextView>(R.id.comment_name).text.toString())

        // The page is laid out before scrolling so the scroll view has a height. Scrolling far
        // past the end, to y 100,000, brings in the next page.
        layOut(activity)
        activity.findViewById<View>(R.id.reply_scroll).scrollTo(0, 100_000)
        // Two more rows arrive, a reply at index 10 and a final row at 11, and the request that
        // fetched them asked for start=10.
        waitFor { replies(activity).itemCount == 12 }
        assertEquals("Welcome back!", (replies(activity).dataList[10] as com.oplus.games.gamecenter.comment.card.ReplyCard).content)
        assertEquals(1048832, replies(activity).dataList[11].getIndex())
        assertTrue(StandInServer.received().any { it.path == "/$REVIEW/page/leaf" && it.query.contains("start=10") })
    }

    @Test
    fun aReplyAnswersTheReviewOrTheTappedReplyAndABlankOneIsNotSent() {
        val activity = open("501")
        waitFor { replies(activity).itemCount == 10 }
        val edit = activity.findViewById<OPEditLayout>(R.id.reply_edit)
        // The send button is the edit layout's second child.
        val send = edit.getChildAt(1)
        edit.editText.setText("   ")
        // With only spaces, send stays disabled and the click after it is ignored.
        assertFalse(send.isEnabled)
        send.performClick()

        // Tapping the reply at position 1, Mira's, makes the next reply answer her, as the hint
        // shows.
        holder(activity, 1).findViewById<View>(R.id.reply_content).performClick()
        assertEquals("Reply to Mira", edit.editText.hint.toString())
        edit.editText.setText("Thanks, Mira")
        send.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Reply sent" }
        // Exactly one reply request carries the text. Afterwards the field is emptied and the hint
        // goes back to the review's author.
        assertEquals(1, StandInServer.received().count { it.path == "/$REVIEW/leaf" && String(it.body).contains("Thanks, Mira") })
        assertEquals("", edit.editText.text.toString())
        assertEquals("Reply to Robin", edit.editText.hint.toString())
    }

    @Test
    fun onesOwnReplyIsDeletedAfterAskingAndStaysWhenTheDeleteFails() {
        val activity = open("501")
        waitFor { replies(activity).itemCount == 10 }
        // Kai's reply menu at position 0 offers a single item, with no delete shown.
        assertEquals(1, menu(activity, 0).adapter.count)

        // A .status file holding 500 makes the delete request fail: the error toast appears and
        // all 10 replies stay.
        server.write("$REVIEW/delete.status", "500")
        deleteMiras(activity)
        waitFor { ShadowToast.getTextOfLatestToast() == "Request failed. Try again." }
        assertEquals(10, replies(activity).itemCount)

        // With the file removed the delete succeeds. Mira's row goes, leaving 9 with Kai first,
        // and the request names rid=6001.
        File(server.data, "$REVIEW/delete.status").delete()
        deleteMiras(activity)
        waitFor { replies(activity).itemCount == 9 }
        assertEquals("Kai", (replies(activity).dataList[0] as com.oplus.games.gamecenter.comment.card.ReplyCard).userName)
        assertTrue(StandInServer.received().any { it.path == "/$REVIEW/delete" && it.query.contains("rid=6001") })
    }

    @Test
    fun likingAReplyCountsItAtOnceAndSignedOutItSendsNothing() {
        val activity = open("501")
        waitFor { replies(activity).itemCount == 10 }
        val kai = holder(activity, 0)
        // Signed out, the click changes nothing and the count stays 0.
        kai.findViewById<View>(R.id.reply_great_group).performClick()
        assertEquals("0", kai.findViewById<TextView>(R.id.reply_great_num).text.toString())

        Thread.sleep(600)
        signInAs("token-1", "42")
        kai.findViewById<View>(R.id.reply_great_group).performClick()
        // Signed in, the count goes to 1 at once, before the request is seen.
        assertEquals("1", kai.findViewById<TextView>(R.id.reply_great_num).text.toString())
        val kais = { StandInServer.received().filter { it.path == "/games/community/v1/praise/review" && it.query.startsWith("cid=6000&") } }
        waitFor { kais().isNotEmpty() }
        // Only one praise request for cid 6000 was recorded, which shows the signed-out click sent
        // none.
        assertEquals(listOf("cid=6000&praiseType=1"), kais().map { it.query })
    }

    @Test
    fun aGoneReviewShowsNoContentAFailedLoadOffersRetryAndNoRepliesShowTheEmptyRow() {
        val gone = open("502")
        // Review 502's answer leads to the full loading mask showing, with no content.
        waitFor { gone.findViewById<View>(R.id.full_loading_mask).isVisible }

        // A 500 status for 503's jump request makes the first load fail, and the loading view
        // offers a retry button.
        server.write("$REVIEW/page/leaf/jump@rid=503.status", "500")
        val failed = open("503")
        val loading = failed.findViewById<ExpLoadingStateView>(R.id.full_loading)
        val retry = { find<Button>(loading) }
        waitFor { retry()?.isVisible == true }
        File(server.data, "$REVIEW/page/leaf/jump@rid=503.status").delete()
        // Before retrying, the failure file is removed and 501's answer is copied as 503's. The
        // retry then loads 10 replies and hides the loading view.
        File(server.data, "$REVIEW/page/leaf/jump@rid=501.json").copyTo(File(server.data, "$REVIEW/page/leaf/jump@rid=503.json"))
        retry()!!.performClick()
        waitFor { replies(failed).itemCount == 10 }
        assertFalse(loading.isVisible)

        // 504's answer is 501's with its data array emptied. The lazy regex spans from "data": [
        // to the first newline followed by a space and ]. The page then shows a single row.
        server.write("$REVIEW/page/leaf/jump@rid=504.json", File(server.data, "$REVIEW/page/leaf/jump@rid=501.json").readText()
            .replace(Regex("\"data\": \\[.*?\\n ]", RegexOption.DOT_MATCHES_ALL), "\"data\": []"))
        val quiet = open("504")
        waitFor { replies(quiet).itemCount == 1 }
        assertEquals(1048833, replies(quiet).dataList[0].getIndex())
    }

    @Test
    fun aReviewCardOpensItsRepliesOverThePage() {
        // A plain FragmentActivity holds one review card with 11 replies, and its root has the id
        // container, so the replies page has somewhere to open into.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val cards = CardAdapter(CommentCardFactory)
        cards.dataList.add(CommentData(commentId = 501, userName = "Robin", content = "Lovely flying", subCount = 11))
        list.adapter = cards
        activity.setContentView(FrameLayout(activity).apply {
            id = R.id.container
            addView(list)
        })
        layOut(activity)
        // Tapping the card's reply count must add exactly one ReplyCommentFragment; single fails
        // if there are none or several.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.comment_sub_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<ReplyCommentFragment>().single()
        waitFor { replies(activity).itemCount == 10 }
        assertEquals("Robin", page.requireView().findViewById<TextView>(R.id.comment_name).text.toString())
    }

    /**
     * Starts the reply_review route with the package, the review id and start 0 in parma_all. It
     * then builds GameDetailActivity from the intent Robolectric recorded.
     */
    private fun open(id: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteBuilder(app, "/exp/game_detail/reply_review")
            .putBundle("parma_all", bundleOf("pkg_name" to "com.example.skycourier", "id" to id, "start" to "0"))
            .start()
        return Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun replies(activity: FragmentActivity) =
        activity.findViewById<RecyclerView>(R.id.game_reply_list).adapter as CardAdapter

    /**
     * Lays out the activity first, because the RecyclerView has no view holders until it is laid
     * out. The holder must exist, or !! throws.
     */
    private fun holder(activity: FragmentActivity, position: Int): View {
        layOut(activity)
        return activity.findViewById<RecyclerView>(R.id.game_reply_list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the reply's more menu and returns its list of items (reply, then delete if shown). */
    private fun menu(activity: FragmentActivity, position: Int): ListView {
        // The more button shows a popup. After idling, the first ListView in the popup's content
        // is the menu.
        holder(activity, position).findViewById<View>(R.id.reply_option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
    }

    private fun deleteMiras(activity: FragmentActivity) {
        // Item 1 of Mira's menu is delete. Clicking it opens a confirm dialog, and that dialog's
        // positive button is pressed.
        val items = menu(activity, 1)
        items.performItemClick(null, 1, items.adapter.getItemId(1))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Returns the first view of type T in a depth-first walk from view, the view itself included,
     * or null if there is none.
     */
    private inline fun <reified T : View> find(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    /**
     * A lazy pre-order walk: the view first, then each child's subtree in order. A view that is
     * not a group yields only itself.
     */
    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { all(group.getChildAt(it)) } } ?: emptySequence())

    private fun layOut(activity: FragmentActivity) {
        val root = activity.window.decorView
        // A fixed 1080 by 2340 frame, exact in both directions, so lists create rows and scroll
        // views get a size without a real window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
    }


    /**
     * Polls for up to 20 s, sleeping 20 ms and idling the main looper between checks so posted
     * work and callbacks run. The closing assert fails the test if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private companion object {
        /**
         * The path of the review requests. It names the folder the answers are kept in, and with a
         * leading slash it is the path the recorded requests are matched against.
         */
        const val REVIEW = "games/community/v1/review"
    }
}
