/*
 * Checks the logout confirmation page reached from two entry points. setUp serves logout and
 * profile replies and stores account 4004 with a token for this app's package and signature. It
 * then waits until the core provider sees the account and signs the app module in. The first test
 * signs out from the settings Sign out row. It expects the store emptied, the app signed out, a
 * toast, the token sent to the server and the settings header reset. The second test opens the
 * page by route with no network and expects the account to remain.
 */
package com.platform.usercenter.diff.logout

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.oplus.games.explore.impl.AccountModuleImpl
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.ac.diff.api.DiffRouter
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.ui.UserSettingActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LogoutDialogActivityTest {

    @get:Rule
    val centre = AccountCentreRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use looks up the provider through ARouter again instead of holding one
     * instance.
     */
    private val core get() = ARouter.getInstance().navigation(IAccountCoreProvider::class.java)

    @Before
    fun setUp() {
        // The rule's replies answer requests whose path ends in these names, matching the endsWith
        // check on "api/logout" below.
        centre.serve("api/logout", """{"success": true, "data": {}}""")
        centre.serve("api/user-info/profile", """{"success": true, "data": {"ssoid": "4004", "userName": "leaver"}}""")
        // Signed in: the account and its token for this app in the store, the app told so.
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        storage.insert(AccountInfo("4004", "pt", null, "leaver", "IN", false, false, 0L, null, "dev",
            "leaver@mail", "1", "1", "t", null))
        // The token row is keyed by account, package name and signing digest. Its "token4004"
        // value must appear in the logout request body.
        storage.insertAllSecondary(listOf(SecondaryTokenInfo("4004", app.packageName,
            ApkInfoHelper.getSignatureDigest(app.packageName, app), "token4004", "t", null)))
        // The inserted row reaches the provider asynchronously, so the login step waits until it
        // is visible.
        waitFor { core.account() != null }
        AccountModuleImpl.login(app)
        waitFor { AccountModuleImpl.isLoggedIn() }
    }

    /** The logout page, with its confirmation showing, from the intent that opens it. */
    private fun open(intent: android.content.Intent): Pair<LogoutDialogActivity, AlertDialog> {
        // Fails at once if the intent targets a different activity, before any dialog is looked
        // for.
        assertEquals(LogoutDialogActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LogoutDialogActivity::class.java, intent).setup().get()
        // The page shows its confirmation during setup, so the latest dialog is that confirmation;
        // its title is checked against the page's own string.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(com.platform.usercenter.diff.open.R.string.ac_diff_dialog_logout_title),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        return activity to dialog
    }

    @Test
    fun theSettingsSignOutEmptiesTheStoreAndSignsTheAppOut() {
        // The settings home's Sign out row opens the logout page.
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        // Looked up again on each call so the wait always sees the row currently in the layout.
        val row = { settings.findViewById<View>(com.platform.usercenter.account.userinfo.R.id.btn_logout) }
        // A second for the page's own requests (its profile, kept when answered), as before a user's tap.
        val loaded = System.currentTimeMillis() + 1000
        // The row must be shown and a second must have passed, giving the page's own requests time
        // to settle before the click.
        waitFor { row()?.isShown == true && System.currentTimeMillis() > loaded }
        row()!!.performClick()
        // The row starts the logout page with startActivity, which the settings activity's shadow
        // records.
        val started = shadowOf(settings).nextStartedActivity
        val (activity, dialog) = open(started)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out updates the app module and the core store on separate paths, so the wait holds
        // until all three report no account.
        waitFor { !AccountModuleImpl.isLoggedIn() && core.account() == null && !core.checkHasAccount() }
        assertFalse(AccountModuleImpl.isLoggedIn())
        // After sign-out the token is the empty string, not null.
        assertEquals("", AccountModuleImpl.getToken())
        assertTrue(core.account() == null && !core.checkHasAccount())
        assertTrue(activity.isFinishing)
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
        // The server call may arrive after the local sign-out, so the body check waits until a
        // logout request has been recorded.
        waitFor { StandInServer.received().any { it.path.endsWith("api/logout") } }
        assertTrue(StandInServer.received().any { it.path.endsWith("api/logout") && String(it.body).contains("token4004") })
        // Back on the settings home: its header shows the account gone, with the sign-in button.
        shadowOf(settings).receiveResult(started, shadowOf(activity).resultCode, null)
        val login = { settings.findViewById<View>(com.platform.usercenter.account.userinfo.R.id.userinfo_login_btn) }
        val header = { settings.findViewById<android.widget.TextView>(
            com.platform.usercenter.account.userinfo.R.id.tv_phone_num_or_email)?.text?.toString() }
        // The header and sign-in button refresh after the result, so both are polled.
        waitFor { login()?.isShown == true && header() == "Sign in to use your account's services" }
        assertTrue(login()!!.isShown)
        assertEquals("Sign in to use your account's services", header())
    }

    @Test
    fun withoutNetworkTheAccountStays() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        // Launched with the application as context, so the started intent is recorded on the
        // application's shadow.
        ARouter.getInstance().build(DiffRouter.APK_CLOUD_LOGOUT).navigation(app)
        val (activity, dialog) = open(shadowOf(app).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted work of the confirm click before the toast and account are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
        assertNotNull(core.account())
        assertTrue(AccountModuleImpl.isLoggedIn())
    }
}
