/*
 * Opens the achievement pages through app links for two users. User u-77's replies hold badges,
 * medals and community levels, while u-78's give a failed or empty result. The summary page shows
 * at most three badges plus the medals and levels, and each arrow opens the whole list with the
 * same user id. The full badge, medal and community lists are checked for content, the empty page,
 * retry and row clicks, and the badge dialog for a failed switch request. tearDown unjoins the
 * link handler after each test.
 */
package com.oplus.games.usercenter.badge

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.oplus.common.entity.NetStateEntity
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInRule
import com.oplus.games.gamecenter.detail.GameDetailActivity
import com.oplus.games.usercenter.awaitOnMain
import com.oplus.games.usercenter.awaitTexts
import com.oplus.games.usercenter.closeLinks
import com.oplus.games.usercenter.nextStarted
import com.oplus.games.usercenter.openLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AchievementPagesTest {

    @get:Rule
    val standIn = StandInRule("games/achievement", "games/achieves@userId=u-77.json", "games/achieves@userId=u-78.json")
    private val server get() = standIn.server

    @After
    fun tearDown() = closeLinks()

    @Test
    fun theAchievementsLinkShowsThreeBadgesTheMedalsAndLevelsWhoseArrowsOpenTheWholeLists() {
        val page = openLink("opap://games/exp/achievements?user_id=u-77")
        // The summary shows only three badges, so "Collector", which the full badge list does
        // show, stays off this page.
        val texts = page.awaitTexts("Early Bird", "Critic", "LV 2 Swimmer")
        assertTrue(texts.containsAll(listOf("Storyteller", "Helper", "Not earned yet", "Explorer", "LV 2", "Sky Courier", "Reef Diver")))
        assertFalse("Collector" in texts)
        // Each arrow starts its own list page and passes u-77 as user_id in the link's parameters.
        for ((arrow, list) in listOf(
            R.id.img_official_arraw to BadgeActivity::class.java,
            R.id.img_achievement_arraw to MedalActivity::class.java,
            R.id.img_community_arraw to CommunityListActivity::class.java,
        )) {
            page.findViewById<View>(arrow).performClick()
            val (started, params) = page.nextStarted()
            assertEquals(list.name, started)
            assertEquals("u-77", params?.getString("user_id"))
        }
    }

    @Test
    fun aFailedAchievementsPageOffersRetry() {
        // For u-78 the achievements page loads nothing, so it shows the failure text with a retry
        // button instead of content.
        val texts = openLink("opap://games/exp/achievements?user_id=u-78").awaitTexts("Loading failed.", "Retry")
        assertTrue(texts.containsAll(listOf("Loading failed.", "Retry")))
    }

    @Test
    fun theBadgesShowThreeARowAndATapOpensThePopUpThenAsksAgain() {
        // Requests to /games/achieves are counted before opening. The page asks once when it opens
        // and once more after the dialog returns RESULT_OK, which makes asked + 2.
        val asked = StandInServer.received().count { it.path == "/games/achieves" }
        val page = openLink("opap://games/exp/badge?user_id=u-77")
        assertTrue(page.awaitTexts("Collector").containsAll(listOf("Early Bird", "Storyteller", "Helper")))
        // badge_img2 of the first row is that row's second badge, Storyteller with id 8, whose
        // JSON the dialog receives.
        page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badge_img2).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(BadgeDialogActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("badge_json")!!.contains("Storyteller"))
        assertEquals("8", intent.getStringExtra("badge_id"))
        shadowOf(page).receiveResult(intent, android.app.Activity.RESULT_OK, null)
        awaitOnMain { StandInServer.received().count { it.path == "/games/achieves" } >= asked + 2 }
        assertEquals(asked + 2, StandInServer.received().count { it.path == "/games/achieves" })
    }

    @Test
    fun aFailedSwitchRequestLeavesTheBadgesSwitchAsItWas() {
        // With status 503 on the switch request, the click must leave the switch unchecked, as
        // isTurnOn 0 in the badge JSON set it.
        server.write("games/achieve/acquired.status", "503")
        val intent = Intent(RuntimeEnvironment.getApplication(), BadgeDialogActivity::class.java)
            .putExtra("badge_json", """{"id":8,"nameTranslateKey":"Storyteller","win":1,"isTurnOn":0}""")
            .putExtra("badge_id", "8").putExtra("user_id", "u-77")
        val page = Robolectric.buildActivity(BadgeDialogActivity::class.java, intent).setup().get()
        val switch = page.findViewById<CompoundButton>(R.id.near_switch_badge)
        // The net state is set true before the click, and the test then checks that the switch
        // request did go out.
        NetStateEntity.netState.value = NetStateEntity.NetState(true)
        switch.performClick()
        // Waits until the switch is enabled again, then checks that the request reached the server
        // and the switch kept its first state.
        awaitOnMain { switch.isEnabled }
        assertTrue(StandInServer.received().any { it.path == "/games/achieve/acquired" })
        assertFalse(switch.isChecked)
    }

    @Test
    fun aUserWithoutBadgesOrLevelsSeesNothingHereYet() {
        assertTrue("Nothing here yet" in openLink("opap://games/exp/badge?user_id=u-78").awaitTexts("Nothing here yet"))
        assertTrue("Nothing here yet" in openLink("opap://games/exp/community_list?user_id=u-78").awaitTexts("Nothing here yet"))
    }

    @Test
    fun theMedalsShowAndAFailedListShowsTheEmptyPage() {
        assertTrue(openLink("opap://games/exp/medal").awaitTexts("Sprinter").containsAll(listOf("Explorer", "Critic", "Night Owl")))
        // Unlike the achievements page, a failed medal list shows the empty page, and none of the
        // medals shown before.
        server.write("games/achievement/v2/medal/list.status", "503")
        File(server.data, "games/achievement/v2/medal/list.json").delete()
        val texts = openLink("opap://games/exp/medal").awaitTexts("Nothing here yet")
        assertTrue("Nothing here yet" in texts)
        assertFalse("Explorer" in texts)
    }

    @Test
    fun theCommunityLevelsListTheGamesAndARowOpensItsCommunity() {
        val page = openLink("opap://games/exp/community_list?user_id=u-77")
        assertTrue(page.awaitTexts("Reef Diver").containsAll(listOf("Sky Courier", "LV 5 Courier", "LV 2 Swimmer")))
        // The first row is Sky Courier, and its click opens the game's detail page with the game's
        // package as pkg_name.
        page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val (started, params) = page.nextStarted()
        assertEquals(GameDetailActivity::class.java.name, started)
        assertEquals("com.example.skycourier", params?.getString("pkg_name"))
    }
}
