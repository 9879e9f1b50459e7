/*
 * Exercises TeenageAuthActivity, the host for the child-account sheet. A business Handler on the
 * main looper collects each verify result JSON it receives by message. The sheet is a
 * COUIBottomSheetDialogFragment under DIALOG_FRAGMENT_TAG holding a TeenagePanelFragment, which
 * holds the TeenageFragment web page. The tests cover starting the host through VerifyAgent
 * without a page address, back on the sheet, an open call with no arguments, and the full path
 * where the page opens a verify page and then finishes with a ticket that reaches the business.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.KeyEvent
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.platform.usercenter.BaseApp
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicMelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysMelvoMexActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant
import com.platform.usercenter.uws.core.UwsExecutorResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeenageAuthActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<JSONObject>()
    /**
     * Each message's verify-result string is parsed and kept in order; returning true marks the
     * message as handled.
     */
    private val business = Handler(Looper.getMainLooper()) {
        answers += JSONObject(it.data.getString(Constant.KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT)!!)
        true
    }

    @Before
    fun setUp() {
        // BaseApp is initialised before each test, since the host and its fragments run on top of
        // it.
        BaseApp.init(app)
    }

    /**
     * 500 ms of looper time, so delayed posts run between steps as well as immediate ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun teenVerifyOpensItsHostAndWithoutAPageTheBusinessHearsACancel() {
        // No child-account address is passed here, so the host has no page to show.
        VerifyAgent.startTeenageVerifyForResult(app, "com.example.game", "login", "pt-1", business)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TeenageAuthActivity::class.java.name, intent.component!!.className)
        assertEquals("login", intent.getStringExtra(Constant.KEY_SCENE_PARAM))
        // The launch VerifyAgent recorded is run by hand from its intent.
        val host = Robolectric.buildActivity(TeenageAuthActivity::class.java, intent).setup().get()
        idle()
        assertTrue(host.isFinishing)
        // single() also checks that the business heard exactly one answer.
        assertEquals(Constant.VERIFY_RESULT_CODE_CANCEL, answers.single().getString("code"))
    }

    @Test
    fun backOnTheSheetAnswersACancelAndClosesTheHost() {
        val host = Robolectric.buildActivity(TeenageAuthActivity::class.java,
            Intent(app, TeenageAuthActivity::class.java).putExtra("child.account.url", "https://example.com/child")).setup().get()
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) as COUIBottomSheetDialogFragment
        val window = sheet.dialog!!.window!!.decorView
        // Back is sent as a down and up pair to the dialog's decor view, as a real key press would
        // be.
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(host.isFinishing)
        // The same 145 result code is expected from the verify web activity in the last test.
        assertEquals(145, shadowOf(host).resultCode)
        // The result intent carries the verify result as a JSON string under "key_verifyResult".
        assertEquals(Constant.VERIFY_RESULT_CODE_CANCEL,
            JSONObject(shadowOf(host).resultIntent.getStringExtra("key_verifyResult")!!).getString("code"))
    }

    @Test
    fun openWithoutAPageAddressOpensNothingAndTellsThePageItFailed() {
        val host = Robolectric.buildActivity(TeenageAuthActivity::class.java,
            Intent(app, TeenageAuthActivity::class.java).putExtra("child.account.url", "https://example.com/child")).setup().get()
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) as COUIBottomSheetDialogFragment
        // The panel is the sheet's only child fragment, and the page sits in its
        // panel_layout_container.
        val panel = sheet.childFragmentManager.fragments.single() as TeenagePanelFragment
        val page = panel.childFragmentManager.findFragmentById(R.id.panel_layout_container) as TeenageFragment
        val replies = mutableListOf<Any>()
        // a page's call with no arguments reaches the fragment as empty arguments
        page.onOpenWebViewEx(JsApiArguments(null), object : JsApiCallback {
            override fun onSuccess(obj: JSONObject) { replies += "ok" }
            override fun onError(code: Any, message: String) { replies += code }
            override fun invoke(obj: Any) {}
        })
        // Only onError is expected, with CODE_FAIL; a success would have added "ok".
        assertEquals(listOf<Any>(UwsExecutorResponse.CODE_FAIL), replies)
        // No activity launch may have been recorded.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun childAccountPageInItsSheetOpensAVerifyPageAndAnswersWithItsTicket() {
        // The address keeps its query and must be loaded unchanged into the page's WebView.
        val url = "https://example.com/child?scene=login"
        // Here the business Handler is passed as a Messenger extra, which is the way the final
        // answer gets back to it.
        val host = Robolectric.buildActivity(TeenageAuthActivity::class.java,
            Intent(app, TeenageAuthActivity::class.java).putExtra("child.account.url", url)
                .putExtra(Constant.KEY_MESSENGER, Messenger(business))).setup().get()
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) as COUIBottomSheetDialogFragment
        val panel = sheet.childFragmentManager.fragments.single() as TeenagePanelFragment
        val page = panel.childFragmentManager.findFragmentById(R.id.panel_layout_container) as TeenageFragment
        assertEquals(url, shadowOf(page.mWebView).lastLoadedUrl)

        // the page's "open" shows a verify page in the verify system's web activity
        page.onOpenWebViewEx(JsApiArguments(JSONObject().put("content", "https://example.com/verify")), null)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(VerifySysMelvoMexActivity::class.java.name, open.component!!.className)
        val web = Robolectric.buildActivity(VerifySysMelvoMexActivity::class.java, open).setup().get()
        idle()
        val verify = web.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicMelvoMexFragment
        assertEquals("https://example.com/verify", shadowOf(verify.mWebView).lastLoadedUrl)
        // The verify page's finish call, with a ticket under data, must set result code 145 and
        // finish the web activity.
        verify.onJsFinishExecutor(JsApiArguments(JSONObject().put("data", JSONObject().put("ticket", "v-1"))), null)
        assertEquals(145, shadowOf(web).resultCode)
        // The result intent carries the page's data object inside the JSON string.
        assertEquals("v-1", JSONObject(shadowOf(web).resultIntent.getStringExtra("key_verifyResult")!!)
            .getJSONObject("data").getString("ticket"))
        assertTrue(web.isFinishing)

        // the child-account page's finish answers the business and closes the sheet and its host
        page.onJsFinishExecutor(JsApiArguments(JSONObject().put("data", JSONObject().put("ticket", "t-1"))), null)
        idle()
        // The business gets the success code with the ticket at the top level: data {ticket: t-1}
        // becomes {code: success, ticket: t-1}.
        assertEquals(Constant.VERIFY_RESULT_CODE_SUCCESS, answers.single().getString("code"))
        assertEquals("t-1", answers.single().getString("ticket"))
        assertTrue(host.isFinishing)
    }
}
