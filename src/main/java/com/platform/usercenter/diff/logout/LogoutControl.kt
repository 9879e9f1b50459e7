/*
 * Shows a logout confirmation and routes the answer to the callback. Confirm calls onSubmitLogout,
 * while the cancel button or cancelling the dialog calls onCancleLogout.
 */
package com.platform.usercenter.diff.logout

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.platform.usercenter.diff.open.R

/** The logout's confirmation: its buttons, and back, go to the page's [LogoutCallBack]. */
class LogoutControl(private val activity: Activity, private val callBack: LogoutCallBack) {

    interface LogoutCallBack {
        fun onCancleLogout()

        fun onSubmitLogout()
    }

    /**
     * Kept only so hideDialog can dismiss it. Each showLogoutDialog call replaces it, so
     * hideDialog reaches only the latest dialog.
     */
    private var mDialog: AlertDialog? = null

    fun showLogoutDialog() {
        // setOnCancelListener covers back presses and other cancels, so leaving without a button
        // still reports a cancel.
        mDialog = COUIAlertDialogBuilder(activity)
            .setTitle(R.string.ac_diff_dialog_logout_title)
            .setPositiveButton(R.string.ac_diff_dialog_logout_confirm) { _, _ -> callBack.onSubmitLogout() }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> callBack.onCancleLogout() }
            .setOnCancelListener { callBack.onCancleLogout() }
            .show()
    }

    fun hideDialog() {
        // Does nothing if no dialog has been shown.
        mDialog?.dismiss()
    }
}
