package com.oplus.games.explore.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.card.CardApi
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.explore.R
import com.oplus.games.explore.card.TitleCardFactory
import com.oplus.games.explore.remote.StandInFixture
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
import org.robolectric.annotation.Config
import paging.ErrorPage

@RunWith(RobolectricTestRunner::class)
class ReviewsFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * One title card with isEnd 1, so the wall ends after it with the closing footer.
     */
    private val wall = """
        {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
         "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto", "isEnd": 1, "pageKey": "w1",
                  "cards": [{"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Lovely routes."}]}}
        """

    /**
     * Depth-first in child order: a view that is INVISIBLE or GONE hides its whole subtree, and
     * views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showReviews(): View {
        // As ExploreBizInit.initCardApi registers it.
        CardApi.registerCardChecked(3111, TitleCardFactory::class.java, false)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, as Material components in the layout need a
        // MaterialComponents theme.
        val activity = controller.get().apply { setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
        controller.setup()
        // commitNow attaches the fragment synchronously, so cl_reviews exists when it is looked
        // up.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, ReviewsFragment()).commitNow()
        return activity.findViewById(R.id.cl_reviews)
    }

    /**
     * Returns silently after 20 s even if the condition never held, so the tests assert on their
     * own afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWallsCardsShowThroughTheirRegisteredCardThenTheClosingFooter() {
        StandInFixture(tmp.newFolder("data")).write("games/review/wall/latest/detail.json", wall)
        val page = showReviews()
        waitFor { texts(page).contains("Lovely routes.") }
        val shown = texts(page)
        // The card's text must come before the footer's "No more content" in display order; a
        // missing footer gives index -1 and fails.
        assertTrue(shown.toString(), shown.indexOf("Lovely routes.") < shown.indexOf("No more content"))
    }

    @Test
    fun aFailedWallShowsTheErrorPageWhoseRetryLoadsItAgain() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/review/wall/latest/detail.status", "503")
        val page = showReviews() as ViewGroup
        // single() fails unless exactly one direct child of the root is an ErrorPage.
        val error = (0 until page.childCount).map(page::getChildAt).filterIsInstance<ErrorPage>().single()
        waitFor { error.view.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.view.visibility)

        // The failing status is removed and the wall written, so the request made by the retry
        // gets the page.
        server.data.resolve("games/review/wall/latest/detail.status").delete()
        server.write("games/review/wall/latest/detail.json", wall)
        // Clicks the first of the error page's retry views, which must load the wall again.
        error.retryViews.first().performClick()
        waitFor { texts(page).contains("Lovely routes.") }
        // Once the cards show, the error page is GONE again.
        assertEquals(View.GONE, error.view.visibility)
    }

    // A window tall enough for the three cards, the recommend card's 16:9 cover included: the list
    // binds only the cards that it lays out.
    @Test
    @Config(qualifiers = "h1000dp")
    fun aRankARecommendWithoutCoverAndAReviewCardShowTheirGamesInTheFeed() {
        val app = RuntimeEnvironment.getApplication()
        // The application context, switch template and card_api task are set up as in the app,
        // before the fragment is shown.
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        StartupTaskList().runTask("card_api")
        // Three cards of different kinds: a rank entry, an app summary with its description shown,
        // and a review card.
        StandInFixture(tmp.newFolder("data")).write("games/review/wall/latest/detail.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto", "isEnd": 1, "pageKey": "w2", "cards": [
               {"@type": "com.heytap.global.community.dto.res.detail.GameRankMsgDto", "code": 2000, "num": 7, "title": "Sky Courier", "point": 86, "reviewNum": 412},
               {"@type": "com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto", "code": 3127, "isShowDesc": 1, "desc": "Dive the reef",
                "gamesAppSummaryDto": {"pkgName": "com.example.reefdiver", "appName": "Reef Diver"}},
               {"@type": "com.heytap.cdo.card.domain.dto.ReviewAppCardDto", "code": 3126,
                "reviewAppDto": {"rid": 9, "resourceTitle": "Tide Keeper", "resourcePoint": 72, "resourceReviewNum": 95, "content": "Calm tides."}}]}}
            """)
        val page = showReviews()
        // Waits for the review card's content, the last card in the feed.
        waitFor { texts(page).contains("Calm tides.") }
        val shown = texts(page)
        // "7" is the rank entry's num; "Download" is not in the data, so it comes from the summary
        // card's own view.
        assertTrue(shown.toString(), shown.containsAll(listOf("Sky Courier", "7", "Reef Diver", "Dive the reef", "Download", "Tide Keeper")))
        // Each game's rating count, the review card's from its data.
        assertTrue(shown.toString(), shown.any { it.startsWith("412 ") } && shown.any { it.startsWith("95 ") })
    }
}
