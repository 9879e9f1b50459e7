/*
 * Checks the security centre through its real entry point. An account row is written to the core
 * store, and the test waits until the account core provider returns it. The account settings home
 * is then built with Robolectric and its security row is tapped. The test checks the default text
 * of the score line. It then taps the password row and reads back the intent that Robolectric
 * recorded for the started activity.
 */
package com.platform.usercenter.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.ui.modifypwd.ModifyPwdActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The security centre, from the account settings home's security row, signed in. */
@RunWith(RobolectricTestRunner::class)
class SecurityCenterFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSecurityCentreOpensChangePassword() {
        CoreInject.get().getStorageComponent().storageRepository().insert(AccountInfo("5005", "pt", null,
            "runner", "IN", false, false, 0L, null, "dev", "runner@mail", "1", "1", "t", null))
        // The home is built only after the provider can see the stored row, so it renders signed
        // in rather than signed out.
        waitFor { ARouter.getInstance().navigation(IAccountCoreProvider::class.java).account() != null }
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        waitFor { settings.findViewById<View>(R.id.uc_safe_layout)?.isShown == true }
        settings.findViewById<View>(R.id.uc_safe_layout).performClick()
        // The score view exists only once the security centre has replaced the home's content, so
        // its visibility shows that the tap was handled.
        waitFor { settings.findViewById<View>(R.id.security_score)?.isShown == true }
        // the app embeds the account centre (is_open): the home asks no score, so it hands none
        assertEquals("Check your account's security",
            settings.findViewById<TextView>(R.id.security_score).text.toString())
        settings.findViewById<View>(R.id.modify_pwd_layout).performClick()
        // nextStartedActivity removes the recorded intent as it returns it, so it is read into a
        // local once.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ModifyPwdActivity::class.java.name, started.component!!.className)
        // A missing processToken means the page is opened for a change made with the old password,
        // not for a set made with a token (the two cases are covered in ModifyPwdActivityTest).
        assertNull(started.getStringExtra("processToken"))
    }
}
