/*
 * Runs SdkHeaderInterceptor in an OkHttp chain whose last interceptor records the request and
 * answers 200 with an empty JSON body, so nothing is sent over the network. The request starts
 * with an X_CONTEXT naming CN. After the interceptor, X-Client-Country and the decoded X_CONTEXT
 * country are both US, and X-BusinessSystem is Build.BRAND.
 */
package com.platform.usercenter.ac.interceptor

import android.os.Build
import com.platform.usercenter.AccountCentreRule
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder
import java.net.URLEncoder

/** The account pages' requests (the account client's chain) carry the device's area and brand. */
@RunWith(RobolectricTestRunner::class)
class SdkHeaderInterceptorTest {

    @get:Rule
    val centre = AccountCentreRule()

    @Test
    fun aRequestCarriesTheAreaAndBrandAndItsContextTakesTheArea() {
        var sent: Request? = null
        // Interceptors run in the order they were added, so the recorder sees the request after
        // SdkHeaderInterceptor has rewritten it.
        val client = OkHttpClient.Builder().addInterceptor(SdkHeaderInterceptor()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build()
        }.build()
        client.newCall(Request.Builder().url("https://127.0.0.1/api/user-info/profile")
            .header(X_CONTEXT, URLEncoder.encode("""{"country":"CN"}""", "utf-8")).build()).execute().close()

        assertEquals("US", sent!!.header("X-Client-Country"))
        assertEquals(Build.BRAND, sent!!.header("X-BusinessSystem"))
        assertEquals("US", JSONObject(URLDecoder.decode(sent!!.header(X_CONTEXT), "utf-8")).getString("country"))
    }
}
