/*
 * Checks that getGamesListingStatus hands the answer's data object to the callback, converted to
 * the callback's declared type. The canned answer for app 5 carries data {"listed": true}, so the
 * callback must receive Listing(true).
 */
package com.games.gameslobby.tangram.network.request

import android.os.Looper
import app.callback3.ResultCallback
import com.games.gameslobby.tangram.activity.MoreCardActivity
import com.nearme.common.util.AppUtil
import games.lobby.constants.ApiUrls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/** The listing status reaches the callback as the callback's own type. */
@RunWith(RobolectricTestRunner::class)
class ListingStatusRequestTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * listed defaults to false, so Listing(true) can only come from the answer's value; because
     * every parameter has a default, Kotlin also gives the class a no-argument constructor.
     */
    data class Listing(val listed: Boolean = false)

    @Test
    fun aBeanPayloadComesAsTheCallbacksType() {
        val data = tmp.newFolder("data")
        File(data, "minigame").mkdirs()
        File(data, "minigame/verification@app_id=5.json").writeText("""{"code": 0, "data": {"listed": true}}""")
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        ApiUrls.baseUrl = "https://127.0.0.1:" + StandInServer.start(data)
        val activity = Robolectric.buildActivity(MoreCardActivity::class.java).setup().get()
        // Stays null until onSuccess. onError is ignored, so an error leaves it null and the final
        // assertion fails after the wait.
        var got: Listing? = null
        ListingStatusRequest().getGamesListingStatus(activity, "5", object : ResultCallback<Listing> {
            override fun onSuccess(data: Listing) { got = data }
            override fun onError(resultMsg: String, resultCode: Int) {}
        })
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds, idling the main looper, where the callback is expected to
        // run.
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Listing(true), got)
    }
}
