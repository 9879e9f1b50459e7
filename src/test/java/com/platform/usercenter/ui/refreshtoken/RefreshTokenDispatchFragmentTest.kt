/*
 * Robolectric tests drive the token refresh from the settings home. setUp stores a signed-in
 * account and answers both the profile request and the secondary-token refresh with errors, so
 * opening UserSettingActivity makes it start RefreshTokenContainerActivity. expire() catches that
 * start, checks its target and request type, and builds the container from the same intent.
 * passwordPage() and frozenPage() each answer query-userinfo-token with one page type and wait
 * until page() finds the matching dialog. The tests then click through that dialog, and every
 * controller built goes into opened so tearDown can close it.
 */
package com.platform.usercenter.ui.refreshtoken

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.diff.com.R
import com.platform.usercenter.diff.com.RefreshTokenContainerActivity
import com.platform.usercenter.diff.logout.LogoutDialogActivity
import com.platform.usercenter.sdk.captcha.UCCaptchaDialogActivity3
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment
import com.platform.usercenter.ui.UserSettingActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RefreshTokenDispatchFragmentTest {

    /**
     * centre holds the stored account and the canned answers by path; setUp and each test
     * configure it before any page opens.
     */
    @get:Rule
    val centre = AccountCentreRule()

    /**
     * A getter, so every use reads the current application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // an account signed in with a token for the app, whose tokens the server no longer takes
        centre.storeAccount()
        // The profile error is what makes the home start the refresh, and the refresh request
        // failing as well leaves the flow to a page the user must act on.
        centre.serve("api/user-info/profile", """{"success": false, "error": {"code": 3041, "message": "token expired"}}""")
        centre.serve("api/token/refresh-secondary-token", """{"success": false, "error": {"code": 3018, "message": "refresh ticket expired"}}""")
    }

    /**
     * The first entry is always the settings home built in expire(), which
     * aFrozenAccountsSignOutSignsItOut reads back after the sign-out.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        // the pages go before the account does, as the refresh would start again without it
        opened.forEach { it.pause().stop().destroy() }
    }

    /** The settings home asks for the profile; the server answers that the token expired: the refresh opens. */
    private fun expire(): RefreshTokenContainerActivity {
        // setup() creates, starts and resumes the home, whose profile request gets the
        // expired-token answer set up in setUp.
        opened += Robolectric.buildActivity(UserSettingActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue as it reads it, so the intent is
        // kept in next the first time it appears.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(RefreshTokenContainerActivity::class.java.name, next!!.component!!.className)
        // A missing extra reads as 0, so the assertion also fails when the request type is absent.
        assertEquals(48059, next!!.getIntExtra("extra_request_type_key", 0))
        // The container is built from the captured intent so that it sees the same extras the home
        // sent.
        return Robolectric.buildActivity(RefreshTokenContainerActivity::class.java, next).setup().also { opened += it }.get()
    }

    /**
     * Only the children of the container's first fragment are searched, and the result is null at
     * any step where a fragment is missing.
     */
    private inline fun <reified T : Fragment> RefreshTokenContainerActivity.page(): T? =
        supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    private fun passwordPage(): Pair<RefreshTokenContainerActivity, DialogFragment> {
        // The NAME page type sends the container to the password sign-in page, which shows the
        // account name from this answer.
        centre.serve("api/token/query-userinfo-token", """{"success": true, "data": {"pageType": "NAME", "nextProcessToken": "np-1",
            "accountName": "Li Lei"}}""")
        val activity = expire()
        // This waits until the dialog is actually showing, not only until the fragment is added.
        waitFor { activity.page<RefreshTokenPwdLoginFragment>()?.dialog?.isShowing == true }
        return activity to activity.page<RefreshTokenPwdLoginFragment>()!!
    }

    @Test
    fun anExpiredTokenOpensThePasswordSignInAgain() {
        val (_, page) = passwordPage()
        val title = page.dialog!!.findViewById<TextView>(R.id.tvLoginTitle).text.toString()
        assertTrue(title, title.contains("Li Lei"))
        val paths = StandInServer.received().map { it.path }
        // containsAll ignores order and extra requests; both the refresh and the query must have
        // reached the server.
        assertTrue(paths.toString(), paths.containsAll(listOf("/api/token/refresh-secondary-token", "/api/token/query-userinfo-token")))
    }

    @Test
    fun thePasswordSignsInAgainAfterAWrongOneAndACaptcha() {
        val (activity, page) = passwordPage()
        val dialog = page.dialog!!
        // A lambda, so each call reads the error view's current text.
        val error = { dialog.findViewById<TextView>(R.id.tvErrorMessage).text.toString() }
        fun signIn(password: String) {
            dialog.findViewById<PasswordInputViewV3>(R.id.edtPassword).inputText.setText(password)
            dialog.findViewById<View>(R.id.btnLogin).performClick()
        }
        // Each later serve on the same path replaces this answer, and the three stages of the test
        // rely on that: wrong password, then captcha, then success.
        centre.serve("api/login/validate-login-password", """{"success": false, "error": {"code": 3011, "message": "Wrong password"}}""")
        signIn("wrong")
        waitFor { error() == "Wrong password" }
        assertEquals("Wrong password", error())

        // captchaHtml is a JSON string inside the JSON, which is why its quotes are escaped.
        centre.serve("api/login/validate-login-password", """{"success": false, "error": {"code": 11205, "message": "captcha",
            "errorData": {"captchaHtml": "{\"html\": \"<html><body>captcha</body></html>\", \"dialogSize\": 1}"}}}""")
        signIn("secret")
        var captcha: Intent? = null
        // the refresh host may be asked again by the expired token's other request: the next page after it
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != RefreshTokenContainerActivity::class.java.name }?.also { captcha = it } != null }
        assertEquals(UCCaptchaDialogActivity3::class.java.name, captcha!!.component!!.className)

        // The success answer carries a new set of tokens, and the stored secondary token is
        // checked against it below.
        centre.serve("api/login/validate-login-password", """{"success": true, "data": {"ssoid": "ssoid-1", "userName": "li",
            "accountName": "Li Lei", "primaryToken": "pt-2", "refreshTicket": "ticket-2", "secondaryToken": "st-2"}}""")
        signIn("secret")
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        var token: String? = null
        // The query runs on its own thread and is joined, so token is set before the assertion
        // reads it; the key is this package and its signature digest.
        Thread { token = storage.syncQueryInfoByPkg(app.packageName, ApkInfoHelper.getSignatureDigest(app.packageName, app))?.secondaryTokenInfo?.secondaryToken }
            .apply { start(); join() }
        assertEquals("st-2", token)
    }

    private fun frozenPage(): Pair<RefreshTokenContainerActivity, androidx.appcompat.app.AlertDialog> {
        // The unfreeze_token page type sends the container to FrozenTokenFragment, which takes its
        // message and link from this answer.
        centre.serve("api/token/query-userinfo-token", """{"success": true, "data": {"pageType": "unfreeze_token",
            "expiredCauseTitle": "Account frozen", "expiredCause": "This account is frozen", "linkUrl": "https://127.0.0.1/unfreeze"}}""")
        val activity = expire()
        waitFor { activity.page<FrozenTokenFragment>()?.dialog?.isShowing == true }
        // The frozen page's dialog is taken as the most recently shown dialog.
        return activity to ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    @Test
    fun aFrozenAccountGetsItsUnfreezePage() {
        val (_, dialog) = frozenPage()
        assertEquals("This account is frozen", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var link: Intent? = null
        // Starts without extra_key_param are consumed and skipped until the link page's intent
        // arrives.
        waitFor { shadowOf(app).nextStartedActivity?.also { link = it }?.hasExtra("extra_key_param") == true }
        assertEquals("https://127.0.0.1/unfreeze", link!!.getStringExtra("extra_key_param"))
        // the page stays for the web page's answer: back from the web page returns to it
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aFrozenAccountsSignOutSignsItOut() {
        val (activity, dialog) = frozenPage()
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // the diff provider's logout page opens; it answers that the account signed out
        var logout: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            // generateSequence drains every pending start-for-result until null and keeps the
            // first one aimed at LogoutDialogActivity.
            logout = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component!!.className == LogoutDialogActivity::class.java.name }
            logout != null
        }
        // The extra defaults to false, so a logout opened without the frozen-account flag fails
        // here.
        assertTrue(logout!!.intent.getBooleanExtra("is_frozen_account_logout_fp", false))
        // This hands RESULT_OK back to the container as the logout page's answer.
        shadowOf(activity).receiveResult(logout!!.intent, android.app.Activity.RESULT_OK, null)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        var accounts = -1
        // Each try queries every stored account on a fresh thread and joins it, until none remain.
        waitFor { Thread { accounts = storage.syncQueryAll().size }.apply { start(); join() }; accounts == 0 }
        assertEquals(0, accounts)
        // the settings home under it shows signed out, as after its own Sign out
        val settings = opened.first().get() as UserSettingActivity
        // A lambda, so each poll looks the button up again after the home redraws.
        val login = { settings.findViewById<View>(com.platform.usercenter.account.userinfo.R.id.userinfo_login_btn) }
        waitFor { login()?.isShown == true }
        assertEquals("Sign in to use your account's services", settings.findViewById<TextView>(
            com.platform.usercenter.account.userinfo.R.id.tv_phone_num_or_email).text.toString())
    }

    @Test
    fun anExpiryToldWhileTheHomeWasAwayIsNotHandledOnceItIsBack() {
        // With a successful profile answer, the only expiry the home sees is the event posted
        // below.
        centre.serve("api/user-info/profile", """{"success": true, "data": {"ssoid": "ssoid-1", "userName": "li"}}""")
        val home = Robolectric.buildActivity(UserSettingActivity::class.java).setup().also { opened += it }
        // The home is paused first, so the event arrives while it is not in front.
        home.pause()
        // the home's other request answers that the token expired while another page is in front
        LiveEventBus.get().with("token_expired")!!.postValue(true)
        // Idling the looper delivers the posted value while the home is still paused.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        home.resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Null means no activity started at all after the home resumed.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
