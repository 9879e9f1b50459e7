package com.platform.usercenter.third.ui

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.oplus.games.explore.impl.AccountModuleImpl
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.account.third.data.AuthorizedBean
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.third.global.ThirdConstant
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ThirdCountryRegionPassFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** After a third-party sign-in (binding an account), the password and the ticked terms bind it, sign the app in and close the login. */
    @Test
    fun thePasswordBindsTheAccountAndSignsIn() {
        // The served secondaryToken is what AccountModuleImpl is expected to report as the token
        // at the end.
        centre.serve("api/third/set-password-and-login", """{"success": true, "data": {"ssoid": "6006",
            "userName": "runner", "accountName": "runner@example.com", "primaryToken": "pt", "secondaryToken": "token6006"}}""")
        // The workflow and authorizeBean are set on the classes themselves, before the page is
        // created and reads them.
        ThirdConstant.setCurWorkflow(200)
        ThirdLoginViewModel.authorizeBean = AuthorizedBean("runner@example.com", null)
        val activity = centre.loginHost()
        val page = ThirdCountryRegionPassFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val submit = view.findViewById<TextView>(R.id.fu_btn_bind)
        // In workflow 200 the button reads Bind.
        assertEquals("Bind", submit.text.toString())
        view.findViewById<PasswordInputViewV3>(R.id.input_password_layout_1).inputText.setText("secret123")
        view.findViewById<View>(R.id.cb_check).performClick()
        submit.performClick()
        // The sign-in finishes asynchronously, so the test polls until the login host is
        // finishing.
        waitFor { activity.isFinishing }
        assertEquals("Bound", ShadowToast.getTextOfLatestToast())
        // The token is requested only after the login closes, and it is read only once the app
        // module reports it is signed in.
        AccountModuleImpl.requestToken()
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertEquals("token6006", AccountModuleImpl.getToken())
    }

    /** A new account (workflow 100): the password and the ticked terms sign the app in and close the login. */
    @Test
    fun aNewAccountsPasswordSignsIn() {
        centre.serve("api/third/set-password-and-login", """{"success": true, "data": {"ssoid": "6007",
            "userName": "newcomer", "accountName": "new@example.com", "primaryToken": "pt", "secondaryToken": "token6007"}}""")
        // Workflow 100 uses the same endpoint as 200; only the bean and the expected token differ.
        ThirdConstant.setCurWorkflow(100)
        ThirdLoginViewModel.authorizeBean = AuthorizedBean("new@example.com", null)
        val activity = centre.loginHost()
        val page = ThirdCountryRegionPassFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        view.findViewById<PasswordInputViewV3>(R.id.input_password_layout_1).inputText.setText("secret123")
        view.findViewById<View>(R.id.cb_check).performClick()
        view.findViewById<View>(R.id.fu_btn_bind).performClick()
        waitFor { activity.isFinishing }
        AccountModuleImpl.requestToken()
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertEquals("token6007", AccountModuleImpl.getToken())
    }

    /** A too short password is told and nothing is sent; a password for a signed-in account, then the bind, refused as bound elsewhere, opens the bound account's page. */
    @Test
    fun shortPasswordThenAnAccountBoundElsewhere() {
        centre.serve("api/third/set-password", """{"success": true, "data": {"processToken": "p-bind"}}""")
        centre.serve("api/third/bind-login", """{"success": false, "error": {"code": 1112008, "message": "bound",
            "errorData": {"boundAccount": "r****@example.com"}}}""")
        ThirdConstant.setCurWorkflow(301)
        // Counts requests to any third-party path, so comparing against the baseline shows whether
        // the short password sent anything.
        val sent = { StandInServer.received().count { it.path.contains("api/third/") } }
        val before = sent()
        val activity = centre.loginHost()
        val page = ThirdCountryRegionPassFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        // The terms are ticked first, so on the first press the only fault is the password length.
        view.findViewById<View>(R.id.cb_check).performClick()
        val password = view.findViewById<PasswordInputViewV3>(R.id.input_password_layout_1).inputText
        password.setText("abc")
        view.findViewById<View>(R.id.fu_btn_bind).performClick()
        // Three characters fall below the 8 to 16 range given in the toast.
        assertEquals("The password must have 8 to 16 characters", ShadowToast.getTextOfLatestToast())
        assertEquals(before, sent())
        password.setText("secret123")
        // The second press comes 600 ms after the first, and the test counts on the page taking a
        // press after that gap.
        SystemClock.sleep(600)
        view.findViewById<View>(R.id.fu_btn_bind).performClick()
        // The change-bind page must be both present and resumed before its view is read.
        waitFor { activity.supportFragmentManager.fragments.any { it is ThirdChangeBindFragment && it.isResumed } }
        val bound = activity.supportFragmentManager.fragments.first { it is ThirdChangeBindFragment }
        // The tip repeats the boundAccount from the error's errorData.
        assertEquals("This account is already bound to r****@example.com",
            bound.requireView().findViewById<TextView>(R.id.tv_change_bind_tips).text.toString())
        // The bind-login body must carry the processToken that set-password returned, so the two
        // requests are chained.
        assertTrue(String(StandInServer.received().last { it.path.endsWith("bind-login") }.body).contains("\"processToken\":\"p-bind\""))
    }
}
