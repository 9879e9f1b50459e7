/*
 * Covers the change-password page as the router opens it, with an account stored before each test.
 * open() builds the route and lets ARouter start it against the Robolectric application, then
 * builds ModifyPwdActivity from the recorded intent. saveAndWaitFor taps Save and waits until a
 * new request for the path is logged and the page has reached an end state: the success page's
 * next-step button or a toast. Request bodies are read back as strings to check which fields were
 * sent.
 */
package com.platform.usercenter.ui.modifypwd

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ModifyPwdActivityTest {

    /** Signed in: the change is a request with the account's token. */
    @get:Rule
    val centre = AccountCentreRule()

    @Before
    fun signIn() = centre.storeAccount()

    /** Opens /user_info/modify/password as the app's router does, with [processToken] if given. */
    private fun open(processToken: String? = null): ModifyPwdActivity {
        val app = RuntimeEnvironment.getApplication()
        val card = ARouter.getInstance().build("/user_info/modify/password")
        processToken?.let { card.withString("processToken", it) }
        card.navigation(app)
        // Robolectric records started activities rather than launching them. The recorded intent,
        // with any processToken extra, is used to build the real activity.
        val activity = Robolectric.buildActivity(ModifyPwdActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        waitFor { activity.findViewById<View>(R.id.save_btn) != null }
        return activity
    }

    private fun ModifyPwdActivity.type(id: Int, text: String) =
        findViewById<PasswordInputViewV3>(id).inputText.setText(text)

    private fun sent(path: String) = StandInServer.received().filter { it.path.endsWith(path) }.map { String(it.body) }

    private fun ModifyPwdActivity.saveAndWaitFor(path: String) {
        val before = sent(path).size
        findViewById<View>(R.id.save_btn).performClick()
        // Both conditions are needed: the request is logged before its answer is handled, so the
        // count alone could let the checks run on a page that is still waiting.
        waitFor { sent(path).size > before && isDone(this) }
    }

    /**
     * shownToastCount counts the toasts shown since the last reset, which is why the refusal test
     * resets before saving.
     */
    private fun isDone(activity: ModifyPwdActivity) =
        activity.findViewById<View>(R.id.fragment_register_nextstep_btn) != null || ShadowToast.shownToastCount() > 0

    /** Signed in again a moment before Done, the core provider's copy still the last sign-in's: the new token is sent. */
    @Test
    fun theOldPasswordChangesItAndTheSuccessPageCloses() {
        centre.serve("api/user-info/modify-password", """{"success": true, "data": "ok"}""")
        val activity = open()
        activity.type(R.id.input_old_pwd, "old-secret")
        activity.type(R.id.input_new_pwd, "new-secret")
        activity.type(R.id.input_repeat_pwd, "new-secret")
        // Stores the account again, this time with secondary token st-2, after the page has
        // opened. The body must carry st-2, not the token stored in signIn.
        centre.storeAccount("st-2")
        activity.saveAndWaitFor("api/user-info/modify-password")
        val body = sent("api/user-info/modify-password").last()
        assertTrue(body, body.contains("\"oldPassword\":\"old-secret\"") && body.contains("\"newPassword\":\"new-secret\""))
        assertTrue(body, body.contains("\"secondaryToken\":\"st-2\""))
        activity.findViewById<View>(R.id.fragment_register_nextstep_btn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyOldPasswordAMismatchAndTheServersRefusalAreTold() {
        centre.serve("api/user-info/modify-password",
            """{"success": false, "error": {"code": 3301, "message": "The current password is wrong"}}""")
        val activity = open()
        val save = activity.findViewById<View>(R.id.save_btn)
        val before = sent("api/user-info/modify-password").size
        save.performClick()
        // An empty old password is caught on the page, before any request.
        assertEquals(activity.getString(R.string.ac_userinfo_activity_local_pwd_old_empty), ShadowToast.getTextOfLatestToast())
        activity.type(R.id.input_old_pwd, "wrong")
        activity.type(R.id.input_new_pwd, "new-secret")
        activity.type(R.id.input_repeat_pwd, "new-secret2")
        save.performClick()
        // The new password and the repeat differ (new-secret against new-secret2), and this is
        // also caught on the page. The count check below shows that neither tap sent a request.
        assertEquals(activity.getString(R.string.ac_userinfo_activity_local_pwd_same_error), ShadowToast.getTextOfLatestToast())
        assertEquals(before, sent("api/user-info/modify-password").size)

        activity.type(R.id.input_repeat_pwd, "new-secret")
        // The reset makes isDone wait for the server's toast rather than the two local toasts
        // already shown.
        ShadowToast.reset()
        activity.saveAndWaitFor("api/user-info/modify-password")
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast())
        // After a refusal the form stays open, with Save still shown.
        assertTrue(activity.findViewById<View>(R.id.save_btn).isShown)
    }

    @Test
    fun aProcessTokenStandsForTheOldPassword() {
        centre.serve("api/user-info/set-password", """{"success": true, "data": "ok"}""")
        val activity = open("process-1")
        // With a processToken the old password field is gone, and the request goes to set-password
        // instead of modify-password.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.input_old_pwd).visibility)
        activity.type(R.id.input_new_pwd, "new-secret")
        activity.type(R.id.input_repeat_pwd, "new-secret")
        activity.saveAndWaitFor("api/user-info/set-password")
        val body = sent("api/user-info/set-password").last()
        assertTrue(body, body.contains("\"processToken\":\"process-1\"") && body.contains("\"newPassword\":\"new-secret\""))
        // the request's random mark: 18 letters or digits, the 13th a 5
        assertTrue(body, Regex("\"ucTt\":\"[A-Za-z0-9]{12}5[A-Za-z0-9]{5}\"").containsMatchIn(body))
        assertTrue(activity.findViewById<View>(R.id.fragment_register_nextstep_btn).isShown)
    }

    @Test
    fun withoutTheVerifySystemTheForgetLinkAsksForTheFindPasswordPage() {
        // The config list turns the RESET-PD verify system off, so the forget link must ask
        // business-url for a findPassword page instead.
        centre.serve("api/v2/business/authentication/config-list", """{"success": true, "data": {"validateSystemConfigList":
            [{"businessName": "RESET-PD", "validateSystemEnable": false}]}}""")
        centre.serve("api/user-info/business-url", """{"success": true, "data": {"requestUrl": "https://example.com/find"}}""")
        val activity = open()
        // The link is clicked only after the config request has gone out, so the click is handled
        // with that answer in place.
        waitFor { sent("authentication/config-list").isNotEmpty() }
        val link = activity.findViewById<android.widget.TextView>(R.id.tv_login_tv_forget_pwd)
        assertEquals(activity.getString(R.string.ac_com_refresh_token_forget_password), link.text.toString())
        link.performClick()
        waitFor { sent("api/user-info/business-url").any { it.contains("findPassword") } }
        assertTrue(sent("api/user-info/business-url").any { it.contains("\"businessType\":\"findPassword\"") })
    }
}
