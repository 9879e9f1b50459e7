package com.platform.usercenter.ui.login

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountLoginMoreDialogFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** In the full-screen login, the sheet lists the page's other methods; a pick (the password) switches the page to it and closes the sheet. */
    @Test
    fun listsTheOtherMethodsAndSwitchesToThePick() {
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java).putExtra("processToken", "p-1"))
            .setup().get()
        val sheet = AccountLoginMoreDialogFragment()
        AccountUiInject.getInstance().inject(sheet)
        val configs = ViewModelProvider(activity, sheet.mFactory).get(ComponentConfigViewModel::class.java)
        configs.splitConfig()
        // the email page, whose methods are a code and a password
        configs.switchConfig(configs.configMaps.first { it.name == "EMAIL" }, "VERIFY_CODE")
        sheet.show(activity.supportFragmentManager, "more")
        waitFor { sheet.dialog?.isShowing == true }
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.more_rv)
        waitFor { list.childCount > 0 }
        val row = list.getChildAt(0) as TextView
        assertEquals("Sign in with password", row.text.toString())
        row.performClick()
        waitFor { sheet.dialog?.isShowing != true }
        assertFalse(sheet.dialog?.isShowing == true)
        assertEquals("PD", configs.primaryConfig!!.config.first())
    }
}
