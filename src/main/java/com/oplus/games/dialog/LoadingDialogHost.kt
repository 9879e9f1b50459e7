package com.oplus.games.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.SoftReference

interface LoadingDialogHost {
    fun showLoading() {
        // The tag is the host's class name, so hosts of the same class sharing fm show at most one
        // dialog.
        val tag = javaClass.name
        // A missing or cleared soft reference is replaced with a new dialog.
        var reference = wkDlg
        if (reference == null || reference.get() == null) {
            reference = SoftReference(OPLoadingDialog().apply {
                isCancelable = true
            })
            wkDlg = reference
        }
        // Only show when no fragment with this host's tag is attached and state is not saved
        reference.get()?.takeIf {
            val d = fm.findFragmentByTag(tag) != null
            d.not()
        }?.takeIf {
            fm.isStateSaved.not()
        }
            ?.showNow(fm, tag)
    }

    fun dismissLoading() {
        wkDlg?.get()?.dismissAllowingStateLoss()
    }

    var wkDlg: SoftReference<DialogFragment>?

    val fm: FragmentManager

}
