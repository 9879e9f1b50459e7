/*
 * Runs the half-screen login as the app opens it. AccountModuleImpl.login asks for it, the started
 * intent is checked to name UserCenterMulChooseLoginActivity, and that activity is built from the
 * intent. The send-code path always answers with processToken p-1, so toCodePage moves from the
 * phone field to the code page. Tests vary the verify-code-login answer to cover a sign-in, a
 * frozen account and a wrong code, and separately cover a back press and a disabled region. Two
 * tests go on to the settings home, where the name, the message red point and its link are
 * checked, and, in the signed-in test, the logout dialog.
 */
package com.platform.usercenter.ui.onkey

import android.view.View
import android.text.Spanned
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import com.oplus.games.explore.impl.AccountModuleImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.BaseApp
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.account.R
import com.platform.usercenter.account.userinfo.R as UR
import com.platform.usercenter.diff.logout.LogoutDialogActivity
import com.platform.usercenter.support.ui.ModeMenuContainerActivity
import com.platform.usercenter.ui.UserSettingActivity
import com.platform.usercenter.utils.AcRedDotUtil
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.widget.TouchableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserCenterMulChooseLoginActivityTest {

    @get:Rule
    val centre = AccountCentreRule()

    @Before
    fun setUp() {
        // Set for every test; the login test later expects p-1 in the login request body.
        centre.serve("api/login/send-verify-code", """{"success": true, "data": {"processToken": "p-1", "codeLength": 6}}""")
    }

    /** The app asks for a login as its screens do; the account SDK opens the half-screen login. */
    private fun openFromApp(): UserCenterMulChooseLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        AccountModuleImpl.login(app)
        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent as it returns it, so the intent is kept in the
        // same call that tests it.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(UserCenterMulChooseLoginActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(UserCenterMulChooseLoginActivity::class.java, intent).setup().get()
    }

    private fun UserCenterMulChooseLoginActivity.type(id: Int, text: String) =
        findViewById<EditText>(id).setText(text)

    private fun UserCenterMulChooseLoginActivity.error() = findViewById<TextView>(R.id.tv_error)

    /** Phone, then the code page once the server has sent the code. */
    private fun UserCenterMulChooseLoginActivity.toCodePage() {
        type(R.id.et_mobile, "13800000000")
        findViewById<View>(R.id.btn_get_code).performClick()
        // The code field exists only on the code page, so its presence shows that the send-code
        // answer was handled.
        waitFor { findViewById<View>(R.id.et_code) != null }
    }

    @Test
    fun codeLoginFromTheAppSignsItIn() {
        centre.serve("api/login/verify-code-login", """{"success": true, "data": {"ssoid": "3003",
            "userName": "runner", "accountName": "runner@mail", "primaryToken": "pt",
            "secondaryToken": "token3003"}}""")
        val activity = openFromApp()
        activity.toCodePage()
        // The sent line fills the ac_ui_code_sent format with the typed phone number.
        assertEquals(activity.getString(R.string.ac_ui_code_sent, "13800000000"),
            activity.findViewById<TextView>(R.id.tv_code_sent).text.toString())
        activity.type(R.id.et_code, "123456")
        activity.findViewById<View>(R.id.btn_login).performClick()
        // Sign-in is judged from the app side: AccountModuleImpl reports signed in, with the token
        // and name from the login answer.
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertTrue(activity.isFinishing)
        assertEquals("token3003", AccountModuleImpl.getToken())
        assertEquals("runner", AccountModuleImpl.getUserName())
        // The login request must carry the processToken p-1 from the send-code answer.
        assertTrue(StandInServer.received().any { it.path.endsWith("verify-code-login") && String(it.body).contains("\"processToken\":\"p-1\"") })
    }

    /** Signed in, a second login request opens the account settings home, which shows the account and its red points. */
    @Test
    fun withAnAccountTheLoginOpensTheSettingsHome() {
        centre.serve("api/login/verify-code-login", """{"success": true, "data": {"ssoid": "3003",
            "userName": "runner", "accountName": "runner@mail", "primaryToken": "pt", "secondaryToken": "token3003"}}""")
        centre.serve("api/user-info/profile", """{"success": true, "data": {"ssoid": "3003", "userName": "runner", "accountName": "runner@mail"}}""")
        // The red point node id_reddot_message_item carries a web link. The home shows it on the
        // message row with a visible dot.
        centre.serve("api/red-point/v824/pull", """{"success": true, "data": {"redPointNodes": [{"nodeId": "id_reddot_message_item",
            "effectiveTime": 5, "messageItemContent": "A new message", "linkContent": {"linkDetail": [{"linkType": "WEB",
            "linkUrl": "https://127.0.0.1/message"}]}}]}}""")
        centre.serve("api/user-info/business-url", """{"success": true, "data": {"requestUrl": "https://127.0.0.1/verify"}}""")
        val login = openFromApp()
        login.toCodePage()
        login.type(R.id.et_code, "123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Both the app and the account core provider must report the account, so the second login
        // request below finds one.
        waitFor { AccountModuleImpl.isLoggedIn() && ARouter.getInstance().navigation(IAccountCoreProvider::class.java).checkHasAccount() }
        // ARouter starts a page without a context from the application it was initialised with:
        // the first test's in this JVM; this test's stands in for it
        val app = RuntimeEnvironment.getApplication()
        // The field is non-public, so isAccessible is set before the write; set(null, app) writes
        // it as a static field.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Built again from the first login's intent; with an account present it finishes and
        // starts the settings home instead.
        val again = Robolectric.buildActivity(UserCenterMulChooseLoginActivity::class.java, login.intent).setup().get()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(again.isFinishing)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UserSettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, intent).setup().get()
        // The lambdas look the views up again on each poll, because the home fills them in only
        // after its requests are answered.
        val name = { settings.findViewById<TextView>(UR.id.tv_user_full_name)?.text?.toString() }
        val message = { settings.findViewById<View>(UR.id.uc_message_layout) }
        waitFor { name() == "runner" && message()?.visibility == View.VISIBLE }
        assertEquals("runner", name())
        assertEquals(settings.getString(UR.string.ac_userinfo_home_area_tv_account_name, "runner@mail"),
            settings.findViewById<TextView>(UR.id.tv_phone_num_or_email).text.toString())
        // the message's point shows until it is opened; opening it asks the server for the real-name page (the
        // code's verify-link marker is blank, so every link matches it) and shows that in the account web page
        val dot = settings.findViewById<View>(UR.id.iv_red_dot_message)
        assertEquals(View.VISIBLE, dot.visibility)
        message()!!.performClick()
        assertEquals(View.GONE, dot.visibility)
        // Opening the message also clears the stored red point, not just the view.
        assertFalse(AcRedDotUtil.hasRedDot("id_reddot_message_item"))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("https://127.0.0.1/verify", shadowOf(app).nextStartedActivity.getStringExtra("extra_key_param"))
        // Sign out asks the logout dialog
        settings.findViewById<View>(UR.id.btn_logout).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LogoutDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Signed out, the settings home's own sign-in button signs in; the page then shows the account. */
    @Test
    fun theSettingsHomesSignInShowsTheAccountThere() {
        centre.serve("api/login/verify-code-login", """{"success": true, "data": {"ssoid": "3003",
            "userName": "runner", "accountName": "runner@mail", "primaryToken": "pt", "secondaryToken": "token3003"}}""")
        centre.serve("api/user-info/profile", """{"success": true, "data": {"ssoid": "3003", "userName": "runner", "accountName": "runner@mail"}}""")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        val button = { settings.findViewById<View>(UR.id.userinfo_login_btn) }
        waitFor { button()?.isShown == true }
        button()!!.performClick()
        // The login is built from the intent that the settings activity started. That same
        // settings instance is expected to show the name once the login finishes.
        val login = Robolectric.buildActivity(UserCenterMulChooseLoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        login.toCodePage()
        login.type(R.id.et_code, "123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        val name = { settings.findViewById<TextView>(UR.id.tv_user_full_name)?.text?.toString() }
        waitFor { login.isFinishing && name() == "runner" }
        assertEquals("runner", name())
        // The sign-in button is hidden once the account is shown.
        assertFalse(button()!!.isShown)
    }

    @Test
    fun backFromTheCodePageShowsTheAgreementOnce() {
        val activity = openFromApp()
        activity.toCodePage()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.findViewById<View>(R.id.et_mobile) != null }
        val agreement = activity.findViewById<android.view.ViewGroup>(R.id.fl_agree_policy)
        // Back returns to the phone page; the agreement container must still hold a single child,
        // not a second copy added on the way back.
        assertEquals(1, agreement.childCount)
    }

    @Test
    fun aFrozenAccountGetsTheUnfreezeDialog() {
        centre.serve("api/login/verify-code-login", """{"success": false, "error": {"code": 1112006, "message": "frozen",
            "errorData": {"content": "This account is frozen", "linkUrl": "https://127.0.0.1/unfreeze"}}}""")
        val activity = openFromApp()
        activity.toCodePage()
        activity.type(R.id.et_code, "123456")
        activity.findViewById<View>(R.id.btn_login).performClick()
        // The title is read through AppCompat's alertTitle id in the latest dialog.
        val title = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() }
        waitFor { title() == "This account is frozen" }
        assertEquals("This account is frozen", title())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The frozen answer goes to the dialog, while the inline error line stays hidden.
        assertEquals(View.GONE, activity.error().visibility)
        assertFalse(AccountModuleImpl.isLoggedIn())
    }

    @Test
    fun backOnTheLoginPageAnswersTheAppNotSignedIn() {
        val activity = openFromApp()
        activity.onBackPressedDispatcher.onBackPressed()
        // The test looks for this exact message under the AccountModule tag in the logs that
        // Robolectric's ShadowLog captures, as the sign that the app got its answer.
        val answered = { ShadowLog.getLogsForTag("AccountModule").any { it.msg == "loginHandler#handleMessage222()" } }
        waitFor(answered)
        assertTrue(answered())
        assertTrue(activity.isFinishing)
        assertFalse(AccountModuleImpl.isLoggedIn())
    }

    @Test
    fun aDisabledRegionGetsNoLoginPage() {
        // disableArea is a comma-separated list. Here it holds an unrelated entry and the device's
        // current region, so this region is disabled.
        SPreferenceCommonHelper.setString(BaseApp.mContext, "disableArea", "XX," + UCDeviceInfoUtil.getCurRegion())
        val activity = openFromApp()
        assertTrue(activity.isFinishing)
        // The activity finishes without building the phone page.
        assertEquals(null, activity.findViewById<View>(R.id.et_mobile))
    }

    @Test
    fun theAgreementLinkOpensTheUserAgreement() {
        val activity = openFromApp()
        val line = activity.findViewById<TextView>(R.id.tv_account_privacy_statement).text as Spanned
        val title = activity.getString(R.string.ac_ui_activity_registration_title)
        val start = line.indexOf(title)
        // Only a span covering the registration title is taken; single() fails if there are none
        // or several.
        line.getSpans(start, start + title.length, TouchableSpan::class.java).single().onClick(activity.window.decorView)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val terms = Robolectric.buildActivity(ModeMenuContainerActivity::class.java, intent).setup().get()
        assertEquals(title, terms.findViewById<Toolbar>(R.id.toolbar).title.toString())
        val web = terms.findViewById<WebView>(com.platform.usercenter.account.support.R.id.web_view)
        // Robolectric's WebView shadow records the last URL loaded; only its ending is checked.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/terms/user"))
    }

    @Test
    fun emptyFieldsAndARefusedCodeShowTheirError() {
        centre.serve("api/login/verify-code-login", """{"success": false, "error": {"code": 1112001, "message": "wrong code"}}""")
        val activity = openFromApp()
        // no phone: told before any request
        activity.findViewById<View>(R.id.btn_get_code).performClick()
        // The error line shows the message before any request is made.
        assertEquals(activity.getString(R.string.ac_ui_input_mobile), activity.error().text.toString())
        // the terms not agreed to: no code either
        val agree = activity.findViewById<CheckBox>(R.id.cb_account_privacy)
        // Unticking the box blocks the code request even with a phone number typed.
        agree.isChecked = false
        activity.type(R.id.et_mobile, "13800000000")
        activity.findViewById<View>(R.id.btn_get_code).performClick()
        assertEquals(activity.getString(R.string.ac_ui_agree_terms), activity.error().text.toString())
        agree.isChecked = true
        activity.toCodePage()
        activity.findViewById<View>(R.id.btn_login).performClick()
        // An empty code is caught on the page, before the login request.
        assertEquals(activity.getString(R.string.ac_ui_input_code), activity.error().text.toString())
        activity.type(R.id.et_code, "000000")
        activity.findViewById<View>(R.id.btn_login).performClick()
        // The server's message is shown as given in the error line, and the page stays open and
        // signed out.
        waitFor { activity.error().text.toString() == "wrong code" }
        assertEquals(View.VISIBLE, activity.error().visibility)
        assertFalse(activity.isFinishing)
        assertFalse(AccountModuleImpl.isLoggedIn())
    }
}
