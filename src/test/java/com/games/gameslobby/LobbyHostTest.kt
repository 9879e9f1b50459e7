/*
 * Checks two things the games lobby reads from its host app. EventReporter adds the stored
 * advertising id to a report's parameters under "gaid". RegionCodeUtil places each engineer region
 * in one of four region groups.
 */
package com.games.gameslobby

import analytics.EventReporter
import com.games.gameslobby.tangram.util.RegionCodeUtil
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** What the games lobby asks of the app it runs in: the advertising id for its reports, its region's group. */
@RunWith(RobolectricTestRunner::class)
class LobbyHostTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppUtil.setApplicationContext(app)

    @Test
    fun theLobbysReportsCarryTheDevicesAdvertisingId() {
        // As the app keeps it once Google Play services answered.
        SharedPrefUtil.setGoogleGaid(app, "38400000-8cf0-11bd-b23e-10b96e40000d")
        // A mutable map, as the id is expected to be written into the caller's own map.
        val params = mutableMapOf<String, String>()
        EventReporter.reportEvent("10_1001", "10_1001_001", params)
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", params["gaid"])
    }

    @Test
    fun eachRegionFallsInTheGroupOfItsServers() {
        val groups = listOf("IN", "DE", "US", "TH", "JP").associateWith { region ->
            SharedPrefUtil.putStringApply(app, SharedPrefUtil.engineerRegion, region)
            // Clears the regionCode field before each region, so the group checks look the newly
            // stored region up again.
            ReflectionHelpers.setField(RegionCodeUtil, "regionCode", null)
            // The index of the first true check plus one gives groups 1 to 4, or 0 when none is
            // true; for JP, indexOf gives -1, so the group is 0.
            listOf(RegionCodeUtil.isInRegionGroupOne(), RegionCodeUtil.isInRegionGroupTwo(),
                RegionCodeUtil.isInRegionGroupThree(), RegionCodeUtil.isInRegionGroupFour()).indexOf(true) + 1
        }
        assertEquals(mapOf("IN" to 1, "DE" to 2, "US" to 3, "TH" to 4, "JP" to 0), groups)
    }
}
