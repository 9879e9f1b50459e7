/*
 * Sends two POSTs through TokenVerificationInterceptor to a StandInServer that answers from files
 * in a temporary folder, and watches the token_expired channel of LiveEventBus. A top-level code
 * 12423 must post true once and come back with its message emptied. A refusal whose code sits
 * inside error passes through unchanged and posts nothing.
 */
package com.platform.usercenter.ac.interceptor

import android.os.Looper
import androidx.lifecycle.Observer
import com.platform.usercenter.bus.LiveEventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TokenVerificationInterceptorTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anExpiredCodeAtTheTopIsToldWithItsMessageClearedAndOtherRefusalsPassAsThey() {
        val data = tmp.newFolder("data")
        File(data, "old.json").writeText("""{"code": 12423, "message": "expired"}""")
        File(data, "refused.json").writeText("""{"success": false, "error": {"code": 3011, "message": "Wrong password"}}""")
        val port = StandInServer.start(data)
        val client = OkHttpClient.Builder().addInterceptor(TokenVerificationInterceptor()).build()
        fun post(path: String) = client.newCall(Request.Builder().url("https://127.0.0.1:$port/$path")
            .post(RequestBody.create(null, "{}")).build()).execute().body()!!.string()
        val events = mutableListOf<Any>()
        val observer = Observer<Any> { events += it }
        val bus = LiveEventBus.get().with("token_expired")!!
        bus.observeForever(observer)

        val old = post("old")
        // Idling the main looper lets any posted bus event reach the observer before the events
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(true), events)
        assertTrue(old, old.contains("\"code\":12423") && old.contains("\"message\":\"\""))

        val refused = post("refused")
        shadowOf(Looper.getMainLooper()).idle()
        // Still one event: the nested error code posted nothing.
        assertEquals(1, events.size)
        assertTrue(refused, refused.contains("Wrong password"))
        // Removing the observer leaves the shared bus holding no reference to this test's list.
        bus.removeObserver(observer)
    }
}
