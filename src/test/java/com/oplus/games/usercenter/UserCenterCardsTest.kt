/*
 * Builds the profile page of user 3003 straight from an intent and checks its header and function
 * cards against the fixture's user and achievement replies. setUp joins the app's links through
 * the startup task, so a card's click can reach its page. signOut clears the sign-in and the
 * resolved routes for the next test. profile waits until the name, UID, introduction and the given
 * census texts all show. The favourites card opens the favourites page only on the signed-in
 * user's own profile with a census.
 */
package com.oplus.games.usercenter

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInRule
import com.oplus.games.usercenter.collect.CenterCollectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile page and its cards: achievements and favourites on the user's census. */
@RunWith(RobolectricTestRunner::class)
class UserCenterCardsTest {

    @get:Rule
    val standIn = StandInRule("games/userspace/userInf", "games/achievement")
    private val server get() = standIn.server

    @Before
    fun setUp() {
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        // After the first start: the statement is agreed and the app's links go to the explore handler.
        SharedPrefUtil.commitFirstStatement(RuntimeEnvironment.getApplication(), false)
        StartupTaskList().runTask("jump_proxy")
    }

    @After
    fun signOut() {
        signInAs("", "")
        clearResolvedRoutes()
    }

    /** The profile page of user 3003, whose census is [census]' (all of it shown once it is). */
    private fun profile(vararg census: String): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java)
            .putExtra("parma_all", bundleOf("user_id" to "3003"))
        val root = Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get().window.decorView
        val shown = listOf("runner", "UID: 3003", "Signed in with a code") + census
        awaitOnMain { shownTexts(root).containsAll(shown) }
        // The failure message lists every text shown, so a failed wait tells what did appear.
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(shown))
        return root
    }

    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun theOwnProfileShowsTheUserThenItsCardsAndTheFavouritesCardOpensTheFavourites() {
        signInAs("token-1", "3003")
        val root = profile("3 medals", "3", "2", "0")
        // Measuring and laying out at 1080 by 2340 gives each view a real window position. Title,
        // name, introduction and card list must then stack downward without overlapping.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        val title = root.findViewById<View>(R.id.layout_title)
        val name = root.findViewById<View>(R.id.tv_uc_name)
        val intro = root.findViewById<View>(R.id.tv_uc_synopsis)
        val cards = root.findViewById<RecyclerView>(R.id.rv_uc_function)
        assertTrue(title.top() + title.height <= name.top())
        assertTrue(name.top() + name.height <= intro.top())
        assertTrue(intro.top() + intro.height <= cards.top())

        // The card at index 1 is the favourites card. On the own profile it starts
        // CenterCollectActivity with user_id 3003 in "parma_all".
        cards.getChildAt(1).performClick()
        val favourites = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CenterCollectActivity::class.java.name, favourites.component!!.className)
        assertEquals("3003", favourites.getBundleExtra("parma_all")!!.getString("user_id"))
    }

    @Test
    fun theCardsOpenNothingOnAnotherUsersProfileOrWithoutACensus() {
        // Signed out, 3003's profile is another user's: the favourites request names no user.
        profile("3 medals").findViewById<RecyclerView>(R.id.rv_uc_function).getChildAt(1).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        signInAs("token-1", "3003")
        // A 500 census reply leaves the census at zero, shown as "0 medals" and three "0" counts
        // on the card. The card then opens nothing even for the own profile.
        server.write("games/achievement/v2/census.status", "500")
        val cards = profile("0 medals").findViewById<RecyclerView>(R.id.rv_uc_function)
        assertEquals(listOf("0", "0", "0"), shownTexts(cards.getChildAt(1)).filter { it == "0" })
        cards.getChildAt(1).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
