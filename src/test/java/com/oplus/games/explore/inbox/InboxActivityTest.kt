package com.oplus.games.explore.inbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InboxActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun clearResolvedRoutes() {
        RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theInboxLinkOpensTheInboxWithTheServersMessages() {
        val data = tmp.newFolder("data")
        File("standin-data/games/message/v2").copyRecursively(File(data, "games/message/v2"))
        StandInFixture(data)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/inbox", null))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(InboxActivity::class.java, intent).setup().get()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        val end = System.currentTimeMillis() + 20_000
        while ("Game Team" !in texts && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            collect(activity.window.decorView)
        }
        assertTrue(texts.containsAll(listOf("Inbox", "Game Team", "Welcome to the community!", "Events")))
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
