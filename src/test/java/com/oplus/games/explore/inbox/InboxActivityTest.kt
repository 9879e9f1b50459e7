/*
 * Drives InboxActivity and InformationDetailActivity through their links, on message data copied
 * from standin-data into a temporary folder that StandInFixture serves. openInbox and openDetail
 * each copy the data, register the route tables, clear the resolved routes, let handleUri build
 * the intent and start the activity from it. The tests then wait with awaitOnMain and read the
 * visible texts with shownTexts. They cover paging to a second page, the red dot being read, a row
 * opening its account's messages, the error page and its retry, and the detail page's empty and
 * failed states.
 */
package com.oplus.games.explore.inbox

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.global.GlobalRedDotStore
import com.oplus.games.core.global.UnreadMessageState
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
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
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InboxActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun forgetRoutes() = clearResolvedRoutes()

    /** The inbox as the link opens it, on the stand-in's message data; its list of sessions. */
    private fun openInbox(edit: (File) -> Unit = {}): RecyclerView {
        // A fresh folder on each call, so every page opened in a test gets its own unedited copy
        // of the data.
        val data = tmp.newFolder()
        File("standin-data/games/message/v2").copyRecursively(File(data, "games/message/v2"))
        // edit gets the copied directory before the server starts, so a test can change the
        // responses, for example by adding a status file.
        edit(File(data, "games/message/v2"))
        StandInFixture(data)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/inbox", null))
        // Built from the intent handleUri started, so the activity receives the extras the link
        // produced.
        val activity = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.findViewById(R.id.exp_recycle)
    }

    @Test
    fun theInboxLinkShowsTheSessionsPageByPageTheFirstReadsTheRedDotAndARowOpensItsAccountsMessages() {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefUtil.commitFirstStatement(app, false)
        // The statement is marked agreed, then jump_proxy runs, so a link opened through JumpProxy
        // from the page below has a handler.
        StartupTaskList().runTask("jump_proxy")
        // The red dot is set on first, so the test can see that opening the inbox turns it off.
        GlobalRedDotStore.setHasNewNotification(true)
        shadowOf(Looper.getMainLooper()).idle()
        val list = openInbox()
        // 20 rows: the first page of sessions.
        assertTrue(awaitOnMain { list.adapter!!.itemCount == 20 })
        assertTrue(awaitOnMain { shownTexts(list.rootView).containsAll(listOf("Inbox", "Game Team", "Welcome to the community!", "Events")) })
        assertEquals(false, UnreadMessageState.hasUnread.value)
        // The read time stored for the current user must equal this exact value after the first
        // page is shown.
        assertEquals(1765800000000L, GlobalRedDotStore.getNotificationReadTime(AccountModuleImpl.instance.userId))

        // A scroll far past the end reaches the bottom, which loads page 2: 22 rows in all, and a
        // sessions request with pageNo=2.
        list.scrollBy(0, 100_000)
        assertTrue(awaitOnMain { list.adapter!!.itemCount == 22 })
        assertTrue(StandInServer.received().any { it.path.endsWith("/message/v2/sessions") && "pageNo=2" in it.query })

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val events = ArrayList<View>().also { list.findViewsWithText(it, "Events", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Walks up from the Events text to its first clickable ancestor and clicks it, as a tap on
        // the row would.
        generateSequence(events) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InformationDetailActivity::class.java.name, opened.component!!.className)
        // The opened page gets officialId 2, the id of the Events row in the data.
        assertEquals("2", opened.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString("officialId"))
    }

    @Test
    fun aFailedFirstPageShowsTheErrorPageWhoseRetryLoadsIt() {
        val status = arrayOf<File?>(null)
        // A sessions.status file holding 503 makes the sessions request fail; the array lets the
        // lambda hand the file back to the test for deletion.
        val list = openInbox { dir -> status[0] = File(dir, "sessions.status").apply { writeText("503") } }
        // The view three levels above the list, which holds the texts the test looks for,
        // including the error page's.
        val page = list.parent.parent.parent as View
        assertTrue(awaitOnMain { shownTexts(page).containsAll(listOf("Loading failed.", "Retry")) })

        // With the status file gone, the retried request succeeds.
        status[0]!!.delete()
        ArrayList<View>().also { page.findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        assertTrue(awaitOnMain { "Game Team" in shownTexts(page) })
        assertFalse("Loading failed." in shownTexts(page))
    }

    /** The texts shown once [until] holds, on the page that the link opens. */
    private fun openDetail(officialId: Int, until: (List<String>) -> Boolean): Pair<InformationDetailActivity, List<String>> {
        val data = tmp.newFolder()
        File("standin-data/games/message/v2").copyRecursively(File(data, "games/message/v2"))
        StandInFixture(data)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/inbox/information_detail?officialId=$officialId&officialTitle=Game%20Team", null))
        val activity = Robolectric.buildActivity(InformationDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The result of awaitOnMain is not checked here; the caller's assertion on the returned
        // texts decides.
        awaitOnMain { until(shownTexts(activity.window.decorView)) }
        return activity to shownTexts(activity.window.decorView)
    }

    @Test
    fun anOfficialAccountsMessagesShowAndALinkedOneOpensItsLink() {
        val (activity, texts) = openDetail(1) { "Read the winter cup rules" in it }
        assertTrue(texts.containsAll(listOf("Game Team", "Welcome to the community!", "View details")))
        // Shown, the account's messages are read up to the newest.
        assertTrue(awaitOnMain { StandInServer.received().any { it.path.endsWith("/message/v1/read") } })

        val cards = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "View details", View.FIND_VIEWS_WITH_TEXT) }
        (cards.first().parent.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null)
    }

    @Test
    fun anAccountWithoutMessagesSaysSoAndAFailedRequestSaysItFailed() {
        assertTrue("Nothing here yet" in openDetail(2) { "Nothing here yet" in it }.second)
        // In the data, officialId 2 has no messages and the request for 3 fails.
        assertTrue("Loading failed." in openDetail(3) { "Loading failed." in it }.second)
    }
}
