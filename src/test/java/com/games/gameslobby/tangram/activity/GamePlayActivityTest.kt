/*
 * Starts GamePlayActivity with url, appid and pkgName extras. It checks that the h5_play web view
 * loaded the url and that LobbyPreferences lists the game first among recent games. It then puts
 * the loading layout in NET_ERROR, taps its second child, and expects the LOADING state and
 * exactly one web view reload.
 */
package com.games.gameslobby.tangram.activity

import android.content.Intent
import android.webkit.WebView
import com.games.gameslobby.R
import com.games.gameslobby.tangram.sp.LobbyPreferences
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lobby's H5 game screen: the game's page loads in the web view and the game is kept as recently played. */
@RunWith(RobolectricTestRunner::class)
class GamePlayActivityTest {

    @Test
    fun theGamesPageLoadsAndTheGameIsKeptAsRecentlyPlayed() {
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), GamePlayActivity::class.java)
            .putExtra("url", "https://h5.example/game/7")
            .putExtra("appid", "7")
            .putExtra("pkgName", "com.example.h5game")
        // setup() takes the activity through create, start and resume before the checks.
        val activity = Robolectric.buildActivity(GamePlayActivity::class.java, intent).setup().get()

        val web = activity.findViewById<WebView>(R.id.h5_play)
        assertEquals("https://h5.example/game/7", shadowOf(web).lastLoadedUrl)
        // The game just opened is expected at the head of the list, as the newest entries come
        // first.
        val recent = LobbyPreferences.recentPlayGames.first()
        assertEquals("7", recent.getAppid())
        assertEquals("https://h5.example/game/7", recent.getH5_url())

        // A failed load shows the network tip; tapping it reloads the game.
        val loading = activity.findViewById<LoadingPageStateLayout>(R.id.loading_state_layout)
        loading.setState(LoadingState.NET_ERROR)
        // Child index 1 is the view this test taps as the retry tip.
        loading.getChildAt(1).performClick()
        assertEquals(LoadingState.LOADING, loading.state)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
