/*
 * Opens the game detail screen, using served review files, and checks the player's own review
 * card. The tests cover its fields, like and dislike votes, the tap-to-rate fallback, the editor
 * it opens, its refresh on resume and its reply view, and then the game tab's review list with
 * deletion of one's own review. setUp writes the detail message, a review for com.example.a, and a
 * message with no review that packages lacking their own file receive. Most tests write any
 * further files before open(). open() then pumps the main looper until the test's condition on the
 * screen holds or 20 seconds pass.
 */
package com.oplus.games.gamecenter.detail.tab

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garberex.appcompat.edittext.COUICardMultiInputView
import com.heytap.global.community.dto.req.ReviewFormRequest
import com.nearme.network.proto.ProtoBody
import io.protostuff.ProtostuffIOUtil
import androidx.core.view.isVisible
import app.switchs.config.ISwitchTemplate
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.GameDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import com.oplus.games.gamecenter.comment.ReplyCommentFragment
import com.oplus.games.gamecenter.comment.card.CommentCardFactory
import com.oplus.games.gamecenter.comment.card.CommentData
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.impl.ExploreJumpImpl

@RunWith(RobolectricTestRunner::class)
class GameDetailMyReviewFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Created anew before each test. Later writes through it change what the screen receives.
     */
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // The start's switches, which the detail screen reads.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // Detail body for com.example.a, with a title and a point of 86.
        server.write(
            "games/myGames/detail/v1/message.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Game A", "pkgName": "com.example.a", "point": 86}}}"""
        )
        // Review rid 7 with score 80, leafCount 2, three up votes and one down vote. The tests
        // read these back as a rating of 4, a reply count of 2 and a like count of 3.
        server.write(
            "games/community/v1/review/edit/msg@pkg=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ReviewAuditMsgDto",
                         "reviewDto": {"rid": 7, "pkgName": "com.example.a", "score": 80, "content": "Fun to fly.",
                                       "leafCount": 2, "user": {"name": "Robin"},
                                       "praiseDto": {"upNum": 3, "downNum": 1}}}}"""
        )
        // A message with no review inside. A package without a file of its own, such as
        // com.example.none or com.example.d, gets this and shows the tap-to-rate button.
        server.write(
            "games/community/v1/review/edit/msg.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ReviewAuditMsgDto"}}"""
        )
    }

    /**
     * Wraps the package in an intent under the key pkg_name.
     */
    private fun open(pkg: String, shown: GameDetailActivity.() -> Boolean) = open(Intent().putExtra("pkg_name", pkg), shown)

    /**
     * Builds and sets up the activity, then pumps the main looper every 20 ms until shown holds.
     * After 20 seconds it returns anyway and leaves the miss to the caller's assertions.
     */
    private fun open(intent: Intent, shown: GameDetailActivity.() -> Boolean): GameDetailActivity {
        val activity = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        val until = System.currentTimeMillis() + 20_000
        while (!activity.shown() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Null when the screen has no review input, as on the detail page, so a wait on the editor can
     * be checked before the input exists.
     */
    private fun GameDetailActivity.input() = findViewById<COUICardMultiInputView?>(R.id.review_content)?.getEditText()
    private fun GameDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Both checks answer false when the view is absent, not only when it is hidden.
     */
    private fun GameDetailActivity.rateButtonShown() = findViewById<View?>(R.id.tv_tag_to_rate)?.isVisible == true
    private fun GameDetailActivity.myReviewShown() = findViewById<View?>(R.id.gd_my_review_root)?.isVisible == true

    @Test
    fun thePlayersOwnReviewShowsWithItsScoreLikesAndReplies() {
        val activity = open("com.example.a") { myReviewShown() }
        assertEquals("Fun to fly.", activity.text(R.id.tv_my_review_content))
        assertEquals("Robin", activity.text(R.id.tv_name_my_review))
        // The score of 80 shows as a rating of 4.
        assertEquals(4f, activity.findViewById<com.oplus.games.views.ORatingBar>(R.id.orb_rating_bar).rating)
        // Trimmed because the count's text may carry spacing; the 3 comes from upNum.
        assertEquals("3", activity.text(R.id.tv_like_count).trim())
        assertEquals("2", activity.text(R.id.tv_reply_count))
        assertFalse(activity.rateButtonShown())
    }

    @Test
    fun aLikeCountsAtOnceAndGoesToTheServerADislikeReplacesIt() {
        val activity = open("com.example.a") { myReviewShown() }
        activity.findViewById<View>(R.id.iv_like).performClick()
        // The count goes from 3 to 4 on the click itself, before any answer arrives.
        assertEquals("4", activity.text(R.id.tv_like_count).trim())
        assertTrue(activity.findViewById<View>(R.id.iv_like).isSelected)
        activity.findViewById<View>(R.id.iv_dislike).performClick()
        // The dislike takes the like back, from 4 to 3, and raises the dislike count from 1 to 2.
        assertEquals("3", activity.text(R.id.tv_like_count).trim())
        assertEquals("2", activity.text(R.id.tv_dislike_count).trim())
        // The server's log outlives each test: only this review's requests count.
        val sent = { StandInServer.received().filter { it.path.endsWith("praise/review") && it.query.startsWith("cid=7&") }.map { it.query } }
        val until = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for both vote requests to reach the server.
        while (sent().size < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
        // The two requests run side by side, so they may arrive in either order.
        assertEquals(listOf("cid=7&praiseType=1", "cid=7&praiseType=3"), sent().sorted())
    }

    @Test
    fun noReviewASignedOutPlayerOrAFailedRequestOffersTapToRate() {
        // Three cases end in tap-to-rate. com.example.none falls back to the message with no
        // review, com.example.b answers with code 4010, and com.example.c's status file makes its
        // request fail with 500.
        server.write(
            "games/community/v1/review/edit/msg@pkg=com.example.b.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 4010, "msg": "not login"}"""
        )
        server.write("games/community/v1/review/edit/msg@pkg=com.example.c.status", "500")
        // Each package opens its own activity; the package name labels whichever assertion fails.
        for (pkg in listOf("com.example.none", "com.example.b", "com.example.c")) {
            val activity = open(pkg) { rateButtonShown() }
            assertTrue(pkg, activity.rateButtonShown())
            assertFalse(pkg, activity.myReviewShown())
        }
    }

    @Test
    fun tapToRateOpensTheReviewEditorForASignedInPlayer() {
        val app = RuntimeEnvironment.getApplication()
        // The first-statement flag and the jump_proxy startup task are set before the screen
        // opens, ahead of any navigation from it.
        SharedPrefUtil.commitFirstStatement(app, false)
        StartupTaskList().runTask("jump_proxy")
        // Signs in before opening; the finally block signs out again even when an assertion fails.
        signInAs("token7", "")
        try {
            val activity = open("com.example.none") { rateButtonShown() }
            activity.findViewById<View>(R.id.tv_tag_to_rate).performClick()
            val editor = shadowOf(app).nextStartedActivity
            // The editor is reached through this route path, and the package travels inside the
            // bundle under PARAM_ALL.
            assertEquals("/exp/game_detail/publish", editor.data!!.path)
            assertEquals("com.example.none", editor.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString("pkg_name"))
        } finally {
            signInAs("", "")
        }
    }

    @Test
    fun theReviewsMoreOpensTheEditorOnItAndSendsTheEdit() {
        // Copies the shared _post.json answer in, for the publish request below.
        server.write("_post.json", File("standin-data/_post.json").readText())
        val app = RuntimeEnvironment.getApplication()
        SharedPrefUtil.commitFirstStatement(app, false)
        StartupTaskList().runTask("jump_proxy")
        open("com.example.a") { myReviewShown() }.findViewById<View>(R.id.riv_more_options).performClick()
        // The started intent is built into its own activity, and the wait lasts until the review's
        // text has loaded into the input.
        val editor = open(shadowOf(app).nextStartedActivity) { input()?.text.toString() == "Fun to fly." }
        assertEquals("Fun to fly.", editor.input()!!.text.toString())
        // Its score, 80, as four of the five stars.
        val stars = editor.findViewById<LinearLayout>(R.id.rating_layout)
        // A star counts as lit when its text color equals this one value, so a score of 80 gives
        // true for the first four stars and false for the fifth.
        assertEquals(listOf(true, true, true, true, false), (0 until 5).map { (stars.getChildAt(it) as TextView).currentTextColor == 0xFFFFA000.toInt() })

        editor.input()!!.setText("Fun to fly, hard at the end.")
        editor.findViewById<View>(R.id.review_publish).performClick()
        val until = System.currentTimeMillis() + 20_000
        // Pumps the main looper so publishing can run its callbacks, until the editor is finishing
        // or 20 seconds pass.
        while (!editor.isFinishing && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val form = ReviewFormRequest()
        // Decodes the body of the last edit request into a ReviewFormRequest, using that class's
        // schema.
        ProtostuffIOUtil.mergeFrom(StandInServer.received().last { it.path == "/games/community/v1/review/edit" }.body, form, ProtoBody.schemaOf(ReviewFormRequest::class.java))
        // Only the text changed; rid 7 and point 80 are sent back as they were loaded.
        assertEquals(listOf<Any>(7L, 80, "Fun to fly, hard at the end."), listOf(form.rid, form.point, form.content))
    }

    @Test
    fun aReviewWrittenMeanwhileShowsWhenTheTabIsBack() {
        // The controller is kept so the same activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, Intent().putExtra("pkg_name", "com.example.d")).setup()
        val activity = controller.get()
        val until = System.currentTimeMillis() + 20_000
        while (!activity.rateButtonShown() && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // com.example.d first got the message with no review. Its file now holds com.example.a's
        // review, copied from the data folder.
        server.write("games/community/v1/review/edit/msg@pkg=com.example.d.json", File(server.data, "games/community/v1/review/edit/msg@pkg=com.example.a.json").readText())
        // No other action follows, so the pause and resume alone must bring the new review onto
        // the screen.
        controller.pause().resume()
        // The second wait runs until 20 seconds past the first deadline.
        while (!activity.myReviewShown() && System.currentTimeMillis() < until + 20_000) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Fun to fly.", activity.text(R.id.tv_my_review_content))
        assertFalse(activity.rateButtonShown())
    }

    @Test
    fun theReviewOpensWithItsRepliesUnlessItWaitsForItsCheck() {
        // A review with status 1; tapping its text must not open the replies.
        server.write(
            "games/community/v1/review/edit/msg@pkg=com.example.e.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ReviewAuditMsgDto",
                         "reviewDto": {"rid": 8, "pkgName": "com.example.e", "content": "Checking.", "status": 1}}}"""
        )
        val waiting = open("com.example.e") { myReviewShown() }
        waiting.findViewById<View>(R.id.tv_my_review_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No ReplyCommentFragment lands in the container for this review.
        assertNull(waiting.supportFragmentManager.findFragmentById(R.id.container) as? ReplyCommentFragment)

        val activity = open("com.example.a") { myReviewShown() }
        activity.findViewById<View>(R.id.tv_reply_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the reply count of review rid 7 opens the replies, and the fragment's arguments
        // carry that comment id.
        val replies = activity.supportFragmentManager.findFragmentById(R.id.container) as ReplyCommentFragment
        assertEquals(7L, (replies.requireArguments().getSerializable(ReplyCommentFragment.KEY_COMMENT_DATA) as CommentData).commentId)
    }

    @Test
    fun theGameTabListsTheServersReviewsOfTheGame() {
        // Two reviews, Ann's rid 1 and Ben's rid 2, in a page marked isEnd.
        server.write(
            "games/community/v1/review/page@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.PageResponseDto", "code": 2000, "status": 0, "isEnd": true,
                "data": [{"@type": "com.heytap.global.community.dto.res.comment.ReviewDto", "rid": 1, "content": "Smooth.", "user": {"name": "Ann"}},
                         {"@type": "com.heytap.global.community.dto.res.comment.ReviewDto", "rid": 2, "content": "Too short.", "user": {"name": "Ben"}}]}"""
        )
        val list = { a: GameDetailActivity -> a.findViewById<RecyclerView?>(R.id.exp_game_comment_list_recycle) }
        // Five items in all: two carry user names, and the last one, at position 4, is the end
        // card.
        val activity = open("com.example.a") { list(this)?.adapter?.itemCount == 5 }
        // Positions without a bound holder or a name view are skipped, which leaves only the two
        // reviewers in order.
        val names = (0 until 5).mapNotNull { list(activity)!!.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView?>(R.id.comment_user_name)?.text?.toString() }
        assertEquals(listOf("Ann", "Ben"), names)
        assertEquals(CommentCardFactory.TYPE_COMMENT_END, list(activity)!!.adapter!!.getItemViewType(4))
    }

    @Test
    fun onesOwnReviewInTheGameTabIsDeletedFromItsMenuAndLeavesTheList() {
        // The second review, rid 2, carries isSelf, and the delete below runs from its menu.
        server.write(
            "games/community/v1/review/page@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.PageResponseDto", "code": 2000, "status": 0, "isEnd": true,
                "data": [{"@type": "com.heytap.global.community.dto.res.comment.ReviewDto", "rid": 1, "content": "Smooth.", "user": {"name": "Ann"}},
                         {"@type": "com.heytap.global.community.dto.res.comment.ReviewDto", "rid": 2, "isSelf": true, "content": "Mine.", "user": {"name": "Ben"}}]}"""
        )
        server.write("games/community/v1/review/delete.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0}""")
        val list = { a: GameDetailActivity -> a.findViewById<RecyclerView?>(R.id.exp_game_comment_list_recycle) }
        val activity = open("com.example.a") { list(this)?.adapter?.itemCount == 5 }
        // Ben's review sits at position 3, so this opens that review's menu.
        list(activity)!!.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.comment_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's content is either the ListView or a group that holds it as its first child.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? android.widget.ListView ?: (it as android.view.ViewGroup).getChildAt(0) as android.widget.ListView }
        // Picks the menu's first item, which leads to the delete confirmation.
        items.performItemClick(null, 0, items.adapter.getItemId(0))
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val until = System.currentTimeMillis() + 20_000
        // Waits until the list drops from 5 items to 4, which happens once the deletion is
        // applied.
        while (list(activity)!!.adapter!!.itemCount != 4 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only Ann's review remains among the comment items.
        assertEquals("Ann", (list(activity)!!.adapter as com.oplus.common.card.CardAdapter).dataList.filterIsInstance<CommentData>().single().userName)
        // The server received a delete request naming rid=2.
        assertTrue(StandInServer.received().any { it.path == "/games/community/v1/review/delete" && it.query.contains("rid=2") })
    }
}
