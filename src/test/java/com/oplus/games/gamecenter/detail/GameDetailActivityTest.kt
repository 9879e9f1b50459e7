package com.oplus.games.gamecenter.detail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.oplus.common.gameswitch.GameSwitchManager
import app.switchs.config.ISwitchTemplate
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.h5games.H5DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class GameDetailActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // The start's switches, which the detail's tabs, favourite and share read.
        GameSwitchManager.initialize(RuntimeEnvironment.getApplication(), object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        server.write(
            "games/myGames/detail/v1/message@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Game A", "pkgName": "com.example.a", "point": 86},
                         "gameForumModuleDtos": [{"moduleId": 0, "moduleName": "All"},
                             {"moduleId": 1, "moduleName": "Guides"}, {"moduleId": 2, "moduleName": "News"}]}}"""
        )
        server.write(
            "games/community/v2/thread/list@pkgName=com.example.a.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto",
                         "threads": [{"tid": 1, "title": "First thread"}]}}"""
        )
    }

    private fun open(intent: Intent): GameDetailActivity {
        val activity = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        return activity
    }

    /** Runs the main looper until [shown] holds, as the app's requests come back. */
    private fun GameDetailActivity.await(shown: GameDetailActivity.() -> Boolean): GameDetailActivity {
        val until = System.currentTimeMillis() + 20_000
        while (!shown() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theCommunityLinkOpensTheGameOnItsThreads() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/exp/game_detail/community"))
            .putExtra("pkg_name", "com.example.a")
        val activity = open(link).await { "First thread" in window.decorView.texts() }
        val texts = activity.window.decorView.texts()
        assertTrue(texts.toString(), "Game A" in texts && "First thread" in texts)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(GameDetailFragment::class.java.name))
    }

    @Test
    fun theGameTabShowsTheGamesRating() {
        val activity = open(Intent().putExtra("pkg_name", "com.example.a"))
            .await { findViewById<TextView>(R.id.tv_rate)?.text?.toString() == "8.6" }
        assertEquals("8.6", activity.findViewById<TextView>(R.id.tv_rate).text.toString())
    }

    @Test
    fun aGameTheServerDoesNotKnowShowsTheErrorPage() {
        val activity = open(Intent().putExtra("pkg_name", "com.example.missing"))
            .await { findViewById<View>(R.id.emptyContainer).isVisible }
        assertTrue(activity.findViewById<View>(R.id.emptyContainer).isVisible)
        assertEquals(false, activity.findViewById<View>(R.id.container).isVisible)
    }

    @Test
    fun aMiniGameOpensTheH5Page() {
        server.write(
            "games/myGames/detail/v1/message@pkgName=minigame.heytap.blocks.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                         "detailBase": {"title": "Blocks", "pkgName": "minigame.heytap.blocks"},
                         "about": {"appDesc": "Stack the blocks."}}}"""
        )
        val activity = open(Intent().putExtra("pkg_name", "minigame.heytap.blocks").putExtra("h5_url", "https://example.com/blocks"))
            .await { "Blocks" in window.decorView.texts() }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(H5DetailFragment::class.java.name))
        assertTrue("Stack the blocks." in activity.window.decorView.texts())
    }
}
