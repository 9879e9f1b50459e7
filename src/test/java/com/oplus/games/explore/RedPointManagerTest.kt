/*
 * Checks a red point fetched from the server: the pull.json answer written into the StandInFixture
 * folder holds one config for identity "102" with taskVersion 3. After fetchRedPoints, the test
 * runs queued main-looper work every 50 ms, at most 200 times (about 10 s), until the LiveData for
 * "102" gets a value.
 */
package com.oplus.games.explore

import android.os.Looper
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RedPointManagerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aRedPointFromTheServerIsPostedUntilSeen() {
        val server = StandInFixture(tmp.newFolder("data"))
        SharedPrefUtil.commitFirstStatement(AppUtil.getAppContext(), false)
        server.write(
            "reddot/config/pull.json", """
            {"@type": "com.heytap.cdo.reddot.domain.common.RedPointConfigWrapDto", "resultCode": 1000,
             "redPointConfigs": [{"redPointIdentity": "102", "taskVersion": 3, "redPointType": 1, "taskId": 7001}]}
            """
        )
        RedPointManager.setRedPointTime("102")
        val point = RedPointManager.getRedPointLiveData("102")
        // Counts the requests so far, so only those sent by this fetch are searched for the pull
        // path.
        val before = StandInServer.received().size
        RedPointManager.fetchRedPoints()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (point.value != null) break
            Thread.sleep(50)
        }
        assertEquals(3, point.value!!.taskVersion)
        // The time set for "102" before the fetch reads 0 once the point has come in.
        assertEquals(0L, RedPointManager.getRedPointTime("102"))
        assertTrue(StandInServer.received().drop(before).any { it.path == "/reddot/config/pull" })
    }
}
