/*
 * Runs PlayTimeUploadWork.doWork for a signed-in player with one added game and checks two
 * results. The request body sent to /games/data/v1/init/pkgs/playtime must match, and the DAO must
 * report the play time as uploaded for user id 2002. The play time comes from a UsageStatsManager
 * entry under the Robolectric shadow with 30 minutes in the foreground, and it is expected as 30
 * on both sides. After each test the player is signed out by signing in with empty values.
 */
package com.oplus.games.mygames.work

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import com.heytap.global.community.dto.req.PkgsPlayTimeDTO
import com.nearme.network.proto.ProtoBody
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.mygames.db.MyGamesDataBase
import com.oplus.games.mygames.db.playtime.PlayTimeEntity
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper
import io.protostuff.ProtostuffIOUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import standin.StandInServer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlayTimeUploadWorkTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * This waitFor makes no assertion of its own: on timeout it just returns, and the assertions
     * that follow fail instead.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The account module as the account SDK leaves it after a sign-in (token and user id), or signed out. */

    @After
    fun signOut() = signInAs("", "")

    @Test
    fun aSignedInPlayersPlayTimesAreSentAndMarkedUploaded() {
        val server = StandInFixture(tmp.newFolder("data"))
        // The reply file holds a ResponseDto with code 2000. The test expects rows to be marked
        // uploaded after the work gets this reply.
        server.write("_post.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val app = RuntimeEnvironment.getApplication()
        // The user id 2002 given here is the one the DAO is queried with below.
        signInAs("token2002", "2002")

        // One game, played 30 minutes.
        AddedGamesFileHelper.saveAddedGames(app, listOf(app.packageName)) { it to 1L }
        // The usage interval is placed relative to now: it starts an hour ago and ends a minute
        // ago. 30 * 60_000 ms is 30 minutes, which is sent as 30.
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addUsageStats(
            UsageStatsManager.INTERVAL_YEARLY,
            UsageStatsBuilder.newBuilder().setPackageName(app.packageName).setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now - 60_000).setTotalTimeInForeground(30 * 60_000L).build()
        )

        // The work and the database run off the main thread, as the app runs them.
        thread { PlayTimeUploadWork.doWork() }.join()
        val dao = MyGamesDataBase.getInstance().playTimeDao()
        var uploaded = emptyList<PlayTimeEntity>()
        // Each poll reads the DAO on a new thread and joins it, keeping the query off the main
        // thread. Meanwhile waitFor idles the main looper between polls.
        waitFor { thread { uploaded = dao.getUploadedPlayTimes("2002") }.join(); uploaded.isNotEmpty() }
        val sent = StandInServer.received().last { it.path == "/games/data/v1/init/pkgs/playtime" }
        val dto = PkgsPlayTimeDTO()
        // The body is protostuff-encoded, so merging it into a fresh DTO with that class's schema
        // recovers the map that was sent.
        ProtostuffIOUtil.mergeFrom(sent.body, dto, ProtoBody.schemaOf(PkgsPlayTimeDTO::class.java))
        assertEquals(mapOf(app.packageName to 30L), dto.playTimes)
        // single() also fails unless exactly one uploaded row exists for the user.
        assertEquals(30L, uploaded.single().initTime)
    }
}
