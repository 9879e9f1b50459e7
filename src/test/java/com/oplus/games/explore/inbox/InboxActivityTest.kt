package com.oplus.games.explore.inbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.global.GlobalRedDotStore
import com.oplus.games.core.global.UnreadMessageState
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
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
    fun clearResolvedRoutes() {
        RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    /** The inbox as the link opens it, on the stand-in's message data; its list of sessions. */
    private fun openInbox(edit: (File) -> Unit = {}): RecyclerView {
        val data = tmp.newFolder()
        File("standin-data/games/message/v2").copyRecursively(File(data, "games/message/v2"))
        edit(File(data, "games/message/v2"))
        StandInFixture(data)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/inbox", null))
        val activity = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.findViewById(R.id.exp_recycle)
    }

    @Test
    fun theInboxLinkShowsTheSessionsPageByPageTheFirstReadsTheRedDotAndARowOpensItsAccountsMessages() {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefUtil.commitFirstStatement(app, false)
        StartupTaskList().runTask("jump_proxy")
        GlobalRedDotStore.setHasNewNotification(true)
        shadowOf(Looper.getMainLooper()).idle()
        val list = openInbox()
        assertTrue(waitFor { list.adapter!!.itemCount == 20 })
        assertTrue(waitFor { texts(list.rootView).containsAll(listOf("Inbox", "Game Team", "Welcome to the community!", "Events")) })
        assertEquals(false, UnreadMessageState.hasUnread.value)
        assertEquals(1765800000000L, GlobalRedDotStore.getNotificationReadTime(AccountModuleImpl.instance.userId))

        list.scrollBy(0, 100_000)
        assertTrue(waitFor { list.adapter!!.itemCount == 22 })
        assertTrue(StandInServer.received().any { it.path.endsWith("/message/v2/sessions") && "pageNo=2" in it.query })

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val events = ArrayList<View>().also { list.findViewsWithText(it, "Events", View.FIND_VIEWS_WITH_TEXT) }.first()
        generateSequence(events) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InformationDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("2", opened.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString("officialId"))
    }

    @Test
    fun aFailedFirstPageShowsTheErrorPageWhoseRetryLoadsIt() {
        val status = arrayOf<File?>(null)
        val list = openInbox { dir -> status[0] = File(dir, "sessions.status").apply { writeText("503") } }
        val page = list.parent.parent.parent as View
        assertTrue(waitFor { texts(page).containsAll(listOf("Loading failed.", "Retry")) })

        status[0]!!.delete()
        ArrayList<View>().also { page.findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        assertTrue(waitFor { "Game Team" in texts(page) })
        assertFalse("Loading failed." in texts(page))
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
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
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        val end = System.currentTimeMillis() + 20_000
        while (!until(texts) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            collect(activity.window.decorView)
        }
        return activity to texts
    }

    @Test
    fun anOfficialAccountsMessagesShowAndALinkedOneOpensItsLink() {
        val (activity, texts) = openDetail(1) { "Read the winter cup rules" in it }
        assertTrue(texts.containsAll(listOf("Game Team", "Welcome to the community!", "View details")))
        // Shown, the account's messages are read up to the newest.
        assertTrue(waitFor { StandInServer.received().any { it.path.endsWith("/message/v1/read") } })

        val cards = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "View details", View.FIND_VIEWS_WITH_TEXT) }
        (cards.first().parent.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null)
    }

    @Test
    fun anAccountWithoutMessagesSaysSoAndAFailedRequestSaysItFailed() {
        assertTrue("Nothing here yet" in openDetail(2) { "Nothing here yet" in it }.second)
        assertTrue("Loading failed." in openDetail(3) { "Loading failed." in it }.second)
    }
}
