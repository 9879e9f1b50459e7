/*
 * Robolectric tests cover the last sign-up step in AccountLoginActivity: the password, the terms
 * box and Done. open() builds the activity with the sign-up kind in the from extra, plus userName,
 * countryCode and processToken. submit() waits past the Done debounce, types a password and taps
 * Done, and sent() picks the recorded requests for one register path. The tests tie each from
 * value to its register request and check the local refusals that send nothing. They also check
 * how the server's refusal codes are shown and that a success finishes the page and signs the app
 * in.
 */
package com.platform.usercenter.ui.register

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.oplus.games.explore.impl.AccountModuleImpl
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.widget.PasswordInputViewAllInOne
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountSetBirthdayAreaPassFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /**
     * Every path given here is served under api/register/.
     */
    private fun serve(path: String, json: String) = centre.serve("api/register/$path", json)

    /**
     * The secondaryToken is "token" followed by the ssoid, so "4005" gives the "token4005" that
     * codeSignUpSetsThePasswordAndSignsIn expects from getToken.
     */
    private fun account(ssoid: String) = """{"success": true, "data": {"ssoid": "$ssoid", "userName": "new$ssoid",
        "accountName": "13800000000", "primaryToken": "pt", "secondaryToken": "token$ssoid"}}"""

    /** The sign-up's last step after the code page of the sign-up named [from]. */
    private fun open(from: String): AccountLoginActivity = Robolectric.buildActivity(AccountLoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java).putExtra("from", from)
            .putExtra("userName", "13800000000").putExtra("countryCode", "+1").putExtra("processToken", "p-reg-2"))
        .setup().get()

    private fun AccountLoginActivity.submit(password: String) {
        // Done takes no second tap within half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        findViewById<PasswordInputViewAllInOne>(R.id.input_password_layout_1).inputText.setText(password)
        findViewById<View>(R.id.fu_btn_bind).performClick()
    }

    /**
     * endsWith matches whatever prefix the request path carries before api/register.
     */
    private fun sent(path: String) = StandInServer.received().filter { it.path.endsWith("api/register/$path") }

    /** A code sign-up's password and region: the account is made, kept and the app signed in. */
    @Test
    fun codeSignUpSetsThePasswordAndSignsIn() {
        serve("set-password-and-login", account("4005"))
        val activity = open("verify_code_register")
        // This ticks the terms box; checksRefusalsAndBack shows that a submit without it sends no
        // request.
        activity.findViewById<View>(R.id.cb_check).performClick()
        activity.submit("secret123")
        waitFor { activity.isFinishing }
        // isLoggedIn is polled only after requestToken has been asked for the token.
        AccountModuleImpl.requestToken()
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertEquals("token4005", AccountModuleImpl.getToken())
        val body = String(sent("set-password-and-login").last().body)
        // The request body must carry the processToken from the intent and the typed password.
        assertTrue(body, body.contains("\"processToken\":\"p-reg-2\"") && body.contains("\"password\":\"secret123\""))
    }

    /** Each sign-up the session names has its own request. */
    @Test
    fun eachSignUpGoesToItsOwnRequest() {
        // Each entry opens a fresh activity whose from extra must lead to that register path.
        mapOf("verify_code_auto_register" to "save-and-create-user", "REGISTER" to "one-key-save-and-create-user",
            "half_register" to "half-register-and-login").forEach { (from, path) ->
            serve(path, account("4006"))
            val activity = open(from)
            activity.findViewById<View>(R.id.cb_check).performClick()
            activity.submit("secret123")
            waitFor { activity.isFinishing }
            assertTrue(from, activity.isFinishing && sent(path).isNotEmpty())
        }
    }

    /** The terms and the password rule are checked first; a taken account is a dialog, other refusals a toast; back cancels. */
    @Test
    fun checksRefusalsAndBack() {
        // Requests from earlier tests may already be recorded, so only the change in count is
        // compared.
        val before = sent("set-password-and-login").size
        serve("set-password-and-login", """{"success": false, "error": {"code": 1112002, "message": "Already has an account"}}""")
        val activity = open("verify_code_register")
        // The terms box is still unticked here, so this submit is refused before any request.
        activity.submit("secret123")
        activity.findViewById<View>(R.id.cb_check).performClick()
        // "abc" fails the length check and gives the length error toast.
        activity.submit("abc")
        assertEquals(activity.getString(R.string.ac_ui_quick_register_set_psw_length_error), ShadowToast.getTextOfLatestToast())
        // Nine letters pass the length check but still break the password rule, which gives the
        // other error toast.
        activity.submit("abcdefghi")
        assertEquals(activity.getString(R.string.ac_ui_quick_register_set_psw_error), ShadowToast.getTextOfLatestToast())
        // An unchanged count proves that none of the three refused submits sent a request.
        assertEquals(before, sent("set-password-and-login").size)
        activity.submit("secret123")
        // The taken-account code is shown as a dialog whose title is the server's message.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Already has an account", shadowTitle(dialog))
        dialog.dismiss()
        // A different refusal code is shown as a toast, and the page stays open.
        serve("set-password-and-login", """{"success": false, "error": {"code": 1112010, "message": "Sign-up expired"}}""")
        activity.submit("secret124")
        waitFor { ShadowToast.getTextOfLatestToast() == "Sign-up expired" }
        assertEquals("Sign-up expired", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Back cancels the sign-up, finishing the page without signing in.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(AccountModuleImpl.isLoggedIn())
    }

    private fun shadowTitle(dialog: AlertDialog) =
        dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
}
