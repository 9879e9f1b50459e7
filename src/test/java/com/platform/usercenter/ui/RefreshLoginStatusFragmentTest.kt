/*
 * Tests the sign-in-again dialog that RefreshLoginStatusFragment.addPage shows in the login host
 * for a masked account name and an SSOID. Its positive button stays disabled until a password is
 * typed. Pressing it puts the password on the activity's SessionViewModel and closes the dialog.
 * The negative button sends a local broadcast on ACTION_LOGIN_RESULT with code 30001004 and
 * finishes the host.
 */
package com.platform.usercenter.ui

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import android.content.Context
import android.content.BroadcastReceiver
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.viewmodel.SessionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RefreshLoginStatusFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** The sign-in-again dialog wants a password, then hands it to the login's session for the sign-in by SSOID and closes. */
    @Test
    fun thePasswordGoesToTheSession() {
        val activity = centre.loginHost()
        RefreshLoginStatusFragment.addPage(activity.supportFragmentManager, "138****0000", "4004", false)
        // The dialog shows only after the page has been added, so the test polls for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // With an empty password the positive button is disabled.
        assertFalse(ok.isEnabled)
        dialog.findViewById<PasswordInputViewV3>(R.id.dialog_resignin_et_pwd)!!.inputText.setText("secret")
        // Typing alone enables it, so the button follows the text as it changes.
        assertTrue(ok.isEnabled)
        ok.performClick()
        waitFor { !dialog.isShowing }
        // Looked up on the activity's own store, so this is the instance the dialog wrote to; the
        // factory matters only if none existed yet.
        val session = ViewModelProvider(activity, activity.mFactoryProvider.get()).get(SessionViewModel::class.java)
        // mStartSsoIdLogin holds the typed password as its value.
        assertEquals("secret", session.mStartSsoIdLogin.value)
        assertFalse(dialog.isShowing)
    }

    /** Exit tells the app that asked "cancel" (30001004) and closes the login. */
    @Test
    fun exitCancelsTheLogin() {
        val activity = centre.loginHost()
        val told = mutableListOf<Intent>()
        // The receiver is registered before the page is added, so the cancel broadcast cannot be
        // missed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                told.add(intent)
            }
        }, IntentFilter(SendBroadCastHelper.ACTION_LOGIN_RESULT))
        RefreshLoginStatusFragment.addPage(activity.supportFragmentManager, "138****0000", "4004", false)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { activity.isFinishing }
        // single() also checks that exactly one login result was broadcast.
        assertEquals(30001004, told.single().getIntExtra(SendBroadCastHelper.EXTRA_CODE, 0))
    }
}
