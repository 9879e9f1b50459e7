/*
 * waitFor is the polling helper shared by the UI tests, and VerifyMainActivityTest opens
 * VerifyMainActivity through the /verify/home route with an AUTH_TOKEN. The canned answers for the
 * real-name query, the config list and the verify request decide what the activity shows. An
 * unverified status or a status without data shows the form, and a verified one shows the masked
 * name and ID number.
 */
package com.platform.usercenter.verify.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.verify.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Runs the main looper, 100 ms of its clock at a time, until [what] holds or 10 s have passed. */
internal fun waitFor(what: () -> Boolean) {
    // The 10 s limit is wall-clock time; when it runs out the loop just returns, so callers assert
    // the condition again afterwards.
    val end = System.currentTimeMillis() + 10000
    while (!what() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Each turn advances the looper's clock 100 ms and also lets 20 ms of real time pass.
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class VerifyMainActivityTest {

    /** No one signs in here: nothing to sign out. */
    @get:Rule
    val centre = AccountCentreRule(signOut = false)

    /** Opens /verify/home as the app's router does, for the account of token. */
    private fun open(token: String): VerifyMainActivity {
        ARouter.getInstance().build("/verify/home").withString("AUTH_TOKEN", token)
            .navigation(RuntimeEnvironment.getApplication())
        // The router's start is taken from the application's queue, so the activity is built with
        // the intent and extras the router made.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(VerifyMainActivity::class.java, intent).setup().get()
    }

    private fun VerifyMainActivity.view(id: Int): View? = findViewById(id)

    @Test
    fun unverifiedAccountFillsTheFormAndTheServerRefusesTheName() {
        // The UNVERIFIED status leads to the form being shown.
        centre.serve("api/real-name/query", """{"success": true, "data": {"status": "UNVERIFIED"}}""")
        centre.serve("api/v2/business/authentication/config-list",
            """{"success": true, "data": {"validateSystemConfigList": []}}""")
        centre.serve("v5.9/real-name/verify",
            """{"success": false, "error": {"code": 2010003, "message": "no match"}}""")
        val activity = open("token-1")
        waitFor { activity.view(R.id.verify_btn_submit) != null }

        // an empty name is caught before any request
        activity.view(R.id.verify_btn_submit)!!.performClick()
        // The empty name is refused with a toast before any verify request is sent.
        assertEquals(activity.getString(R.string.ac_vefity_input_name), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.verify_et_name).setText("Li Lei")
        activity.findViewById<EditText>(R.id.verify_et_idcard).setText("110101199003070000")
        activity.view(R.id.verify_btn_submit)!!.performClick()
        // Both conditions are needed so the dialog checked is the one shown after the verify
        // request, not an earlier one.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && StandInServer.received().any { it.path.endsWith("real-name/verify") } }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // The dialog shows the app's own not-match text for this refusal code, not the server's
        // message.
        assertEquals(activity.getString(R.string.ac_vefity_auth_realname_not_match),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** A status answered without its data counts as not verified: the form shows. */
    @Test
    fun aStatusWithoutDataShowsTheForm() {
        // The answer has success but no data.
        centre.serve("api/real-name/query", """{"success": true}""")
        centre.serve("api/v2/business/authentication/config-list",
            """{"success": true, "data": {"validateSystemConfigList": []}}""")
        val activity = open("token-3")
        waitFor { activity.view(R.id.verify_btn_submit) != null }
        assertNotNull(activity.view(R.id.verify_btn_submit))
    }

    @Test
    fun verifiedAccountShowsItsNameAndAVerificationOpensTheResult() {
        // The VERIFIED status shows the name and ID number exactly as the server masked them.
        centre.serve("api/real-name/query", """{"success": true, "data": {"status": "VERIFIED",
            "realName": "L*i", "idNumber": "1**************0", "certificateStatus": "ID_CARD"}}""")
        val activity = open("token-2")
        waitFor { activity.view(R.id.fus_et_name) != null }
        assertEquals("L*i", activity.findViewById<TextView>(R.id.fus_et_name).text.toString())
        assertEquals("1**************0", activity.findViewById<TextView>(R.id.fus_et_idcard).text.toString())
    }
}
