/*
 * Checks the user's action rows, a game review and an article reply, drawn through showCards: two
 * rows are shown, the first is deleted through its more menu and confirm dialog against the
 * delete.json answer, and only the second row is left. Rows are keyed by the action's businessId,
 * so a delete matches the row with that id.
 */
package com.oplus.games.explore.card

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.heytap.global.community.dto.res.UserDto
import com.heytap.global.community.dto.res.userspace.UserActionDto
import com.heytap.global.community.dto.res.userspace.UserGameActionDto
import com.heytap.global.community.dto.res.userspace.UserThreadActionDto
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.ReplyActionData
import com.oplus.games.explore.card.data.ReplyCardData
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserActionCardsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Review row data: action type 2 with a game action for the given game and a parent id of 7,
     * by user u1.
     */
    private fun review(businessId: Long, game: String) = ReplyCardData(
        10002, ReplyActionData(
            UserActionDto().apply {
                this.businessId = businessId
                actionType = 2
                userGameActionDto = UserGameActionDto().apply { appName = game; isGameValid = true; parentId = 7 }
            },
            UserDto().apply { userId = "u1"; name = "Ann" },
            true,
        )
    )

    /**
     * Article reply row data: action type 1 with a thread action for the given title; otherwise
     * built like a review row.
     */
    private fun articleReply(businessId: Long, thread: String) = ReplyCardData(
        10005, ReplyActionData(
            UserActionDto().apply {
                this.businessId = businessId
                actionType = 1
                userThreadActionDto = UserThreadActionDto().apply { threadTitle = thread; isThreadValid = true; parentId = 7 }
            },
            UserDto().apply { userId = "u1"; name = "Ann" },
            true,
        )
    )

    /**
     * Unlike the waitFor in ExploreCardsTest this returns nothing: after up to 20 s of polling,
     * the assertions that follow decide.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Deletes the list's first row through its more menu and the confirm dialog. */
    private fun deleteFirstRow(list: ViewGroup) {
        list.getChildAt(0).findViewById<View>(R.id.img_item_more).performClick()
        // The menu is the most recent popup window Robolectric recorded; its content is either the
        // ListView itself or a view group holding it as its first child.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val items = menu as? ListView ?: (menu as ViewGroup).getChildAt(0) as ListView
        // Position 0 is the menu's first entry, the one that leads to the delete.
        items.performItemClick(items.getChildAt(0), 0, 0)
        // Running queued work lets the confirm dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no OPPromptDialog, or more than one.
        val dialog = (list.context as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<OPPromptDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.dialogOK).performClick()
    }

    /**
     * Unlike the texts in ExploreCardsTest, this one also collects hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aReviewRowShowsItsGameAndItsDeleteDropsTheRow() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/userspace/action/delete.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val list = showCards(review(11, "Chess"), review(12, "Go")) {
            (it as ReplyCardData).actionData?.userActionDto?.businessId
        }
        waitFor { texts(list).contains("Go") }
        // The filter keeps only the game names, in order, so Chess is the first row and Go the
        // second.
        assertEquals(listOf("Chess", "Go"), texts(list).filter { it == "Chess" || it == "Go" })

        deleteFirstRow(list)

        // The delete for businessId 11 should remove the Chess row.
        waitFor { !texts(list).contains("Chess") }
        assertEquals(listOf("Go"), texts(list).filter { it == "Chess" || it == "Go" })
        // The toast appears once the server has taken the delete.
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anArticleReplyRowAsksBeforeItsDeleteDropsTheRow() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/userspace/action/delete.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val list = showCards(articleReply(21, "Tide"), articleReply(22, "Reef")) {
            (it as ReplyCardData).actionData?.userActionDto?.businessId
        }
        waitFor { texts(list).contains("Reef") }

        deleteFirstRow(list)

        waitFor { !texts(list).contains("Tide") }
        assertEquals(listOf("Reef"), texts(list).filter { it == "Tide" || it == "Reef" })
    }
}
