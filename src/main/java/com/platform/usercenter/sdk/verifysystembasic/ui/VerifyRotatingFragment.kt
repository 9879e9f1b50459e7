package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder

/**
 * Alert dialog with a title and a cancel flag. Its arguments are only set by newInstance.
 */
class VerifyRotatingFragment : DialogFragment() {

    companion object {
        const val IS_CANCEL = "isCancel"
        const val TITLE = "title"
        val TAG: String = VerifyRotatingFragment::class.java.simpleName
        /**
         * The title and cancel flag go into arguments, so they survive when the fragment is
         * recreated.
         */
        fun newInstance(@StringRes titleResId: Int, isCancel: Boolean): VerifyRotatingFragment {
            val bundle = Bundle()
            val fragment = VerifyRotatingFragment()
            bundle.apply {
                putInt(TITLE, titleResId)
                putBoolean(IS_CANCEL, isCancel)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the flag is missing it defaults to false, so the dialog can't be cancelled.
        val isCancel = requireArguments().getBoolean(IS_CANCEL, false)
        val alertDialog: AppCompatDialog = COUIAlertDialogBuilder(requireContext())
            .setCancelable(isCancel)
            .create()
        arguments?.apply {
            // Reads the title from the arguments just set by newInstance.
            alertDialog.setTitle(requireArguments().getInt(TITLE))
        }
        return alertDialog
    }

    /**
     * A DialogFragment takes its dialog's cancel listener for itself, so the cancel is handled
     * here; the fragment dismisses itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Close the transparent host activity so the user isn't left with a screen that can't be used
        if (activity is VerifySystemBasicMainActivity) {
            activity?.finish()
        }
    }


}
