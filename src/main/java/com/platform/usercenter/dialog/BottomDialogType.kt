/*
 * getDialog builds a bottom-anchored dialog and remembers it, and setWindow then sizes the
 * remembered dialog's window. setWindow does nothing until getDialog has run.
 */
package com.platform.usercenter.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.platform.usercenter.account.R

/** A dialog at the bottom of the screen, closed by a tap outside it. */
class BottomDialogType : IDialog {
    private var dialog: Dialog? = null

    override fun getDialog(context: Context, layoutId: Int): Dialog =
        Dialog(context, R.style.COUIAlertDialog_Bottom_Tiny).apply {
            setContentView(layoutId)
            setCanceledOnTouchOutside(true)
            window?.setGravity(Gravity.BOTTOM)
            // The dialog is stored so setWindow can reach it, and each call to getDialog replaces
            // the one stored before.
            dialog = this
        }

    override fun setWindow(widthId: Int, heightId: Int) {
        // Returns quietly before getDialog has run, or if the dialog has no window.
        val window = dialog?.window ?: return
        val res = window.context.resources
        // An id of 0 means wrap content, so setWindow(0, 0) sizes the window to its layout.
        window.setLayout(
            if (widthId == 0) ViewGroup.LayoutParams.WRAP_CONTENT else res.getDimensionPixelSize(widthId),
            if (heightId == 0) ViewGroup.LayoutParams.WRAP_CONTENT else res.getDimensionPixelSize(heightId)
        )
    }
}
