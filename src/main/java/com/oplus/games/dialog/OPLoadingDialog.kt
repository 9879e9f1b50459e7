/*
 * Shows a loading dialog that the user cannot cancel. It is an AlertDialog in the OPDialog style
 * holding the inflated loading layout. It is dismissed with state loss as soon as the fragment
 * stops or detaches, so it never outlives a hidden screen.
 */
package com.oplus.games.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.OpLoadingDialogBinding

class OPLoadingDialog : FixDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.OPDialog)
            .setView(OpLoadingDialogBinding.inflate(layoutInflater).root)
            .create()
        return alertDialog
    }

    override fun onDetach() {
        super.onDetach()
        dismissAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }
}
