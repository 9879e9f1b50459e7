package com.platform.usercenter.third.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.oplus.games.explore.impl.AccountModuleImpl
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.account.third.data.AuthorizedBean
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.third.global.ThirdConstant
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThirdCountryRegionPassFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** After a third-party sign-in (binding an account), the password and the ticked terms bind it, sign the app in and close the login. */
    @Test
    fun thePasswordBindsTheAccountAndSignsIn() {
        centre.serve("api/third/set-password-and-login", """{"success": true, "data": {"ssoid": "6006",
            "userName": "runner", "accountName": "runner@example.com", "primaryToken": "pt", "secondaryToken": "token6006"}}""")
        ThirdConstant.setCurWorkflow(200)
        ThirdLoginViewModel.authorizeBean = AuthorizedBean("runner@example.com", null)
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java).putExtra("processToken", "p-1"))
            .setup().get()
        val page = ThirdCountryRegionPassFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val submit = view.findViewById<TextView>(R.id.fu_btn_bind)
        assertEquals("Bind", submit.text.toString())
        view.findViewById<PasswordInputViewV3>(R.id.input_password_layout_1).inputText.setText("secret123")
        view.findViewById<View>(R.id.cb_check).performClick()
        submit.performClick()
        waitFor { activity.isFinishing }
        assertEquals("Bound", ShadowToast.getTextOfLatestToast())
        AccountModuleImpl.requestToken()
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertEquals("token6006", AccountModuleImpl.getToken())
    }
}
