/*
 * Checks that MessageAlertDialog shows its message in the alert's title view, labels the neutral
 * button OK, and closes when that button is clicked.
 */
package com.platform.usercenter.widget

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MessageAlertDialogTest {

    @Test
    fun theMessageShowsAsTheTitleAndOkClosesIt() {
        // AppCompat's AlertDialog needs an AppCompat theme on its context to inflate its layout.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        MessageAlertDialog.Builder(context).setMessage("This account is frozen").buildAndShow()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This account is frozen",
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The OK button sits in the neutral slot, not the positive one.
        val ok = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        // The click's dismissal is posted to the main looper, so the looper must be idled before
        // isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
