/*
 * Drives the password-and-birthday sign-up page in AccountLoginActivity, started with processToken
 * p-reg-1. The birthday is picked through the date dialog's DateChangeView, the password is typed,
 * the terms box is ticked and Done is tapped. The request body sent to the register-and-login path
 * is read back from StandInServer. On success, AccountModuleImpl is asked for its token. The
 * refusal test counts requests to show that nothing is sent until there is a non-blank password
 * and a ticked box.
 */
package com.platform.usercenter.ui.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.oplus.games.explore.impl.AccountModuleImpl
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.widget.DateChangeView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountSetPdBirthdayFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    private fun serve(json: String) = centre.serve("api/register/normal-birthday-register-and-login", json)

    private fun open(): AccountLoginActivity = Robolectric.buildActivity(AccountLoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java).putExtra("processToken", "p-reg-1"))
        .setup().get()

    private fun AccountLoginActivity.password(text: String) =
        findViewById<PasswordInputViewV3>(R.id.input_password_layout_1).inputText.setText(text)

    private fun AccountLoginActivity.done() = findViewById<View>(R.id.fu_btn_bind).performClick()

    private fun sent() = StandInServer.received().filter { it.path.endsWith("normal-birthday-register-and-login") }

    /**
     * Depth-first search of the view tree for the first view of the given type, starting with the
     * view itself; it returns null when nothing matches. It finds the date picker inside the
     * dialog by class.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /** Password, a birthday from the date dialog, the terms ticked: the sign-up signs the app in and the login closes. */
    @Test
    fun passwordAndBirthdaySignUpAndSignIn() {
        serve("""{"success": true, "data": {"loginResp": {"ssoid": "4004", "userName": "newrunner",
            "accountName": "13800000000", "primaryToken": "pt", "secondaryToken": "token4004"}}}""")
        val activity = open()
        activity.findViewById<View>(R.id.v_parent_birthday).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The month is zero-based, so (2000, 0, 2) is 2 January 2000. It is shown as 2000/1/2 and
        // sent as 2000-1-2.
        dialog.window!!.decorView.find(DateChangeView::class.java)!!.updateDate(2000, 0, 2)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_birthday_result).text.toString() == "2000/1/2" }
        activity.password("secret123")
        activity.findViewById<View>(R.id.cb_check).performClick()
        activity.done()
        waitFor { activity.isFinishing }
        // the account is kept in the store: the app's token request now finds it
        AccountModuleImpl.requestToken()
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertEquals("token4004", AccountModuleImpl.getToken())
        // single() fails unless the sign-up was sent exactly once in this test.
        val body = String(sent().single().body)
        assertTrue(body, body.contains("\"processToken\":\"p-reg-1\"") && body.contains("\"birthday\":\"2000-1-2\"")
            && body.contains("\"userPd\":\"secret123\""))
    }

    /** Nothing goes without a password and the ticked terms; the server's refusal is told and Done may be tapped again. */
    @Test
    fun emptyPasswordUntickedTermsAndTheServersRefusal() {
        serve("""{"success": false, "error": {"code": 1112010, "message": "The sign-up has expired"}}""")
        val before = sent().size
        val activity = open()
        // A password of spaces leaves Done disabled, so blanks do not count as a password.
        activity.password("   ")
        assertFalse(activity.findViewById<View>(R.id.fu_btn_bind).isEnabled)
        activity.password("secret123")
        activity.done()
        activity.done()
        // With the box unticked, both taps send nothing, and the count stays at the value taken
        // before the page opened.
        assertEquals(before, sent().size)
        activity.findViewById<View>(R.id.cb_check).performClick()
        activity.done()
        waitFor { ShadowToast.getTextOfLatestToast() == "The sign-up has expired" }
        assertEquals("The sign-up has expired", ShadowToast.getTextOfLatestToast())
        // The refusal keeps the page open with its toast shown.
        assertFalse(activity.isFinishing)
        activity.done()
        // The second Done sends again, making two refused requests in total, so the app is still
        // signed out.
        waitFor { sent().size == before + 2 }
        assertEquals(before + 2, sent().size)
        assertFalse(AccountModuleImpl.isLoggedIn())
    }
}
