/*
 * Adds twelve games and one repeat, and checks the kept list's order, size and uniqueness. It then
 * stores a stack-bounce URL and reads it back.
 */
package com.games.gameslobby.tangram.sp

import com.games.gameslobby.tangram.bean.RecentPlayGameBean
import com.google.gson.Gson
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lobby's stored recent games and stack-bounce URL. */
@RunWith(RobolectricTestRunner::class)
class LobbyPreferencesTest {

    /**
     * Every bean has time 1, so the order can only come from the order of adding.
     */
    private fun game(appid: String) = Gson().fromJson("""{"appid":"$appid","time":1}""", RecentPlayGameBean::class.java)

    @Test
    fun recentGamesKeepTheTenNewestOncePerGame() {
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        for (i in 1..12) {
            LobbyPreferences.addRecentPlayGame(game("g$i"))
        }
        // After twelve adds, g12 down to g3 remain. Adding g5 again moves it to the front without
        // a second entry, so ten stay and g3 is still last.
        LobbyPreferences.addRecentPlayGame(game("g5"))
        val ids = LobbyPreferences.recentPlayGames.map { it.getAppid() }
        assertEquals(listOf("g5", "g12", "g11", "g10", "g9", "g8", "g7", "g6", "g4", "g3"), ids)

        LobbyPreferences.setStackBounceUrl("https://h5/game")
        assertEquals("https://h5/game", LobbyPreferences.stackBounceUrl)
    }
}
