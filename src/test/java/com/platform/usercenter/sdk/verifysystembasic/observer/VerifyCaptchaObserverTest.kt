/*
 * Drives VerifyCaptchaObserver end to end. A plain fragment in a host activity owns the observer,
 * the observer starts UCCaptchaDialogActivity3 with a captcha JSON, and the outcome comes back to
 * the fragment as a fragment result under CAPTCHA_RESULT. runCaptcha builds this chain once per
 * call and lets each test act on the dialog activity: a solved captcha, a failed one and a cancel.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.platform.usercenter.sdk.captcha.R
import com.platform.usercenter.sdk.captcha.UCCaptchaDialogActivity3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VerifyCaptchaObserverTest {

    /**
     * The html is loaded into the dialog's WebView, and dialogSize is itself a JSON string nested
     * inside this JSON, hence the escaped quotes.
     */
    private val captcha = """{"html": "<html><body>captcha</body></html>", "dialogSize": "{\"dialogHeight\": 300}"}"""

    /** The host page starts the captcha dialog; the answer reaches the page as a fragment result. */
    private fun runCaptcha(answer: (UCCaptchaDialogActivity3) -> Unit): String? {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = Fragment()
        host.get().supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        val observer = VerifyCaptchaObserver(fragment)
        // The observer is added to the fragment's lifecycle before startCaptcha is called.
        fragment.lifecycle.addObserver(observer)
        // Stays null if no fragment result is delivered.
        var result: String? = null
        fragment.parentFragmentManager.setFragmentResultListener(CAPTCHA_RESULT, fragment) { _, b ->
            result = b.getString(CAPTCHA_RESULT)
        }
        observer.startCaptcha(captcha)
        // Robolectric only records the launch, so the dialog activity is built by hand from this
        // captured intent.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(UCCaptchaDialogActivity3::class.java.name, intent.component!!.className)
        // Pausing the host mirrors the dialog activity coming to the front.
        host.pause()
        val dialog = Robolectric.buildActivity(UCCaptchaDialogActivity3::class.java, intent).setup()
        // Lets the dialog activity show its captcha sheet before the answer lambda looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        answer(dialog.get())
        shadowOf(Looper.getMainLooper()).idle()
        // Every outcome, success, failure or cancel, must finish the dialog activity.
        assertTrue(dialog.get().isFinishing)
        host.resume()
        return result
    }

    /**
     * A prompt result whose receiver ignores completion; onJsPrompt only needs some instance to be
     * passed.
     */
    private fun prompt() = JsPromptResult(object : JsResult.ResultReceiver {
        override fun onJsResultComplete(result: JsResult) {}
    })

    @Test
    fun solvedCaptchaHandsThePageItsAnswer() {
        val answer = """{"success": true, "result": "ticket-1"}"""
        val result = runCaptcha { activity ->
            val sheet = activity.supportFragmentManager.findFragmentByTag("captcha") as DialogFragment
            // The captcha WebView is the first child of web_container inside the sheet's dialog.
            val web = sheet.dialog!!.findViewById<RelativeLayout>(R.id.web_container).getChildAt(0) as WebView
            assertEquals("<html><body>captcha</body></html>", shadowOf(web).lastLoadDataWithBaseURL.data)
            // The page answers through a JS prompt whose message is the answer JSON.
            shadowOf(web).webChromeClient.onJsPrompt(web, "", answer, "", prompt())
        }
        // The whole prompt string is handed to the page unchanged, not just its result field.
        assertEquals(answer, result)
    }

    @Test
    fun failedOrCancelledCaptchaIsToldApart() {
        // A prompt with success false yields CAPTCHA_FAIL.
        assertEquals(CAPTCHA_FAIL, runCaptcha { activity ->
            val sheet = activity.supportFragmentManager.findFragmentByTag("captcha") as DialogFragment
            val web = sheet.dialog!!.findViewById<RelativeLayout>(R.id.web_container).getChildAt(0) as WebView
            shadowOf(web).webChromeClient.onJsPrompt(web, "", """{"success": false}""", "", prompt())
        })
        // The cancel button gives its own reason string, so a cancel can be told apart from a
        // failure.
        assertEquals("CAPTCHA_VERIFY_FAIL_REASON_CANCLE", runCaptcha {
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_dialog_cancle).performClick()
        })
        // The dialog from the cancel run must be dismissed, not just left behind its finished
        // activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
