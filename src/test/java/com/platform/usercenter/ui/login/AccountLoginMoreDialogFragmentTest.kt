package com.platform.usercenter.ui.login

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountLoginMoreDialogFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** In the full-screen login, the sheet lists the page's other methods; a pick (the password) switches the page to it and closes the sheet. */
    @Test
    fun listsTheOtherMethodsAndSwitchesToThePick() {
        val activity = centre.loginHost()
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

    /** A page with one method has nothing more to offer: the sheet closes at once. */
    @Test
    fun withNothingToListTheSheetCloses() {
        val activity = centre.loginHost()
        val sheet = AccountLoginMoreDialogFragment()
        AccountUiInject.getInstance().inject(sheet)
        // the first page signs in by phone, its only method the password
        ViewModelProvider(activity, sheet.mFactory).get(ComponentConfigViewModel::class.java).splitConfig()
        sheet.show(activity.supportFragmentManager, "more")
        waitFor { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }
}
