/*
 * Checks that ExploreJumpImpl.handleUri turns app links into started activities carrying their
 * parameters: the web page, the genre page and a user profile, plus links that open nothing. Each
 * test relies on setUp having registered the route tables and cleared RouteBuilder's resolved
 * routes; tearDown clears them again so no test reuses routes resolved for another. One test goes
 * through JumpProxy instead, after running the jump_proxy start task, to show that the task joins
 * the handler to the app's links.
 */
package com.oplus.games.explore.impl

import android.app.Application
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_269cfdd22176f62880aa84b096540f
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.nearme.common.util.AppUtil
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreJumpImplTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The route tables of the detail pages and the web page, as the generated start code
        // registers them; the resolved routes are built again from them.
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        ServiceInit_269cfdd22176f62880aa84b096540f.init()
        // Cleared after registering, so resolved routes left by an earlier test in the same JVM
        // are not used.
        clearResolvedRoutes()
    }

    @After
    fun clearResolvedRoutes() {
        // routes is a static field, hence the null receiver; reflection is needed because the
        // field is not public.
        RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun deepLinksOpenTheirScreensWithTheirParameters() {
        // The url parameter is percent-encoded; it arrives decoded both as its own extra and
        // inside the PARAM_ALL bundle, and handleUri returns true for the handled link.
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/web/home?url=https%3A%2F%2Fexample.com%2Fa", mapOf("page" to "1")))
        val web = shadowOf(app).nextStartedActivity
        assertEquals("com.oplus.games.explore.webview.HybridWebViewActivity", web.component!!.className)
        assertEquals("https://example.com/a", web.getStringExtra("url"))
        assertEquals("https://example.com/a", web.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString("url"))

        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/exp/game_genre?index=2&genre_id=5", null))
        val genre = shadowOf(app).nextStartedActivity
        assertEquals("com.oplus.games.genre.GameGenreActivity", genre.component!!.className)
        // index becomes an Int extra under PAGE_INDEX, while genre_id stays a String inside the
        // bundle.
        assertEquals(2, genre.getIntExtra(ExploreJumpImpl.PAGE_INDEX, -1))
        assertEquals("5", genre.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString("genre_id"))
    }

    @Test
    fun anAuthorLinkOpensTheProfileWithTheIdItCarries() {
        // The links of a review's, reply's or rank row's author, and a card's user link, carry the user id alone.
        assertTrue(ExploreJumpImpl.handleUri(app, "opap://games/exp/user_profile?user_id=42", null))
        val profile = shadowOf(app).nextStartedActivity
        assertEquals("com.oplus.games.usercenter.UserCenterActivity", profile.component!!.className)
        assertEquals("42", profile.getBundleExtra(ExploreJumpImpl.PARAM_ALL)!!.getString(ExploreJumpImpl.USER_ID))
        assertEquals("42", profile.getStringExtra(ExploreJumpImpl.USER_ID))
        // Only the id is passed on: the intent has no token extra.
        assertNull(profile.getStringExtra(ExploreJumpImpl.USER_TOKEN))
    }

    @Test
    fun theStartJoinsTheHandlerToTheAppsLinks() {
        AppUtil.setApplicationContext(app)
        // After the first start: the statement is agreed.
        SharedPrefUtil.commitFirstStatement(app, false)
        // Runs only the jump_proxy start task; the assertion below shows that JumpProxy then
        // passes the genre link to the handler.
        StartupTaskList().runTask("jump_proxy")

        assertTrue(JumpProxy.handleUri(app, "oaps://games/exp/game_genre?index=1&genre_id=7", null))
        assertEquals("com.oplus.games.genre.GameGenreActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinkWithoutSchemeOrUrlOpensNothing() {
        // Without a scheme handleUri returns false; with the scheme but no url it returns true yet
        // starts nothing, so true means the link was recognised, not that a page opened.
        assertFalse(ExploreJumpImpl.handleUri(app, "/web/home?url=x", null))
        assertTrue(ExploreJumpImpl.handleUri(app, "oaps://games/web/home", null))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
