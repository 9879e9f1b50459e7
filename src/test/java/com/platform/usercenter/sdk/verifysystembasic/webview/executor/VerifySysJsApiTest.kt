/*
 * Calls the verify_sys JS APIs the way a page would. Each call opens VerifySysMelvoMexActivity on
 * an address, takes its VerifySysBasicMelvoMexFragment and dispatches the method with a shared
 * callback that keeps success payloads as JSON strings and errors as their codes. Setup
 * initialises BaseApp, points "games.server" at a local address and runs GeneratedRegister.init,
 * and teardown clears the property. Pages on that address get answers, while a page on another
 * host is refused.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Intent
import android.os.Looper
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.platform.usercenter.BaseApp
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicMelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysMelvoMexActivity
import com.platform.usercenter.uws.core.UwsBaseExecutor
import com.platform.usercenter.verifysystembasic.UserCenterVerifySystemBasic.GeneratedRegister
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The verify system's page calls (product verify_sys), as its pages make them. */
@RunWith(RobolectricTestRunner::class)
class VerifySysJsApiTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared by every call in one test, so a second call appends after the first; answers[0] and
     * answers[1] index by call order.
     */
    private val answers = mutableListOf<Any>()
    private val callback = object : JsApiCallback {
        override fun onSuccess(obj: JSONObject) { answers += obj.toString() }
        override fun onError(code: Any, message: String) { answers += code }
        override fun invoke(obj: Any) {}
    }

    @Before
    fun setUp() {
        BaseApp.init(app)
        // Pages under this address are answered in the tests below, while the example.com page is
        // refused.
        System.setProperty("games.server", "https://127.0.0.1:8443")
        // Run before any page is opened so the executors exist to dispatch to.
        GeneratedRegister.init()
    }

    @After
    fun tearDown() {
        // Cleared so the address does not leak into other tests run in the same JVM.
        System.clearProperty("games.server")
    }

    /** A verify page of [url] asks for [method]. */
    private fun call(url: String, method: String, args: JSONObject): List<Any> {
        val web = Robolectric.buildActivity(VerifySysMelvoMexActivity::class.java,
            Intent(app, VerifySysMelvoMexActivity::class.java).putExtra(VerifySysMelvoMexActivity.KEY_WEB_URL, url)).setup().get()
        // The fragment and its web view are set up before the call is dispatched.
        shadowOf(Looper.getMainLooper()).idle()
        val page = web.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicMelvoMexFragment
        page.dispatchJsApi("verify_sys", method, JsApiArguments(args), callback)
        // An executor may post its answer, so the looper is idled again before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun countryCallingCodeAnswersTheDefaultCountry() {
        val answer = call("https://127.0.0.1:8443/verify.html", "getCountryCallingCode", JSONObject())
        val country = JSONObject(answer.single() as String)
        // With no arguments the answer is the default country: prefix +86, language CN.
        assertEquals("+86", country.getString("mobilePrefix"))
        assertEquals("CN", country.getString("language"))
    }

    @Test
    fun faceCheckAnswersThatNoFaceServiceIsThereAndMetaDataIsEmpty() {
        call("https://127.0.0.1:8443/verify.html", "call_face_task", JSONObject().put("certifyId", "c-1"))
        call("https://127.0.0.1:8443/verify.html", "call_meta_task", JSONObject())
        // Without a face service the face task still answers through onSuccess, carrying code
        // FACE_SDK_UNAVAILABLE instead of an error.
        assertEquals("FACE_SDK_UNAVAILABLE", JSONObject(answers[0] as String).getString("code"))
        assertEquals("", JSONObject(answers[1] as String).getString("meta_data"))
    }

    @Test
    fun untrustedPageIsRefused() {
        // The refusal comes through onError with the permission code, and it is the only thing
        // recorded.
        assertEquals(listOf<Any>(UwsBaseExecutor.CODE_NO_PERMISSION),
            call("https://example.com/verify.html", "getCountryCallingCode", JSONObject()))
    }
}
