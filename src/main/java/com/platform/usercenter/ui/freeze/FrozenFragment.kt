/*
 * Shows a modal alert telling the user an account is frozen. The title text and an optional link
 * come from fragment arguments set by newInstance. The unfreeze button closes the dialog and, when
 * a link is present, asks the account-core provider found through ARouter to open it. The cancel
 * button only closes the dialog. Each button, and each build of the dialog, uploads a trace event
 * tagged with the same dialog type.
 */
package com.platform.usercenter.ui.freeze

import android.app.Dialog
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.platform.usercenter.account.FreezeDialogTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectDialogFragment

/**
 * 冻结Frozen页弹框
 *
 */
@VisitPage(pid = "FrozenFragment")
class FrozenFragment: BaseInjectDialogFragment() {
    companion object {
        const val TAG = "FrozenFragment"

        const val DATA_KEY = "DATA_KEY"
        const val URL_KEY = "URL_KEY"

        private const val DIALOG_TYPE = "1"

        /**
         * Values are stored in arguments, not in fields, so they survive when the fragment is
         * recreated.
         */
        fun newInstance(content: String, linkUrl: String): FrozenFragment {
            return FrozenFragment().apply {
                arguments = Bundle().apply {
                    putString(DATA_KEY, content)
                    putString(URL_KEY, linkUrl)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the arguments or the content are missing, the title is an empty string.
        val builder = COUIAlertDialogBuilder(requireContext())
            .setTitle(arguments?.getString(DATA_KEY) ?: "")
            .setPositiveButton(R.string.ac_ui_unfreeze_button) { dialog, _ ->
                dialog.dismiss()
                // With no URL, nothing is opened. If the route does not resolve to an
                // IAccountCoreProvider, the safe cast gives null and no activity starts.
                arguments?.getString(URL_KEY)?.let { url ->
                    try {
                        (ARouter.getInstance().build("/account_core/account_base_main")
                            .navigation() as? IAccountCoreProvider)
                            ?.startMelvoMexActivity(requireContext(), url)
                    } catch (e: Exception) {
                    }
                }
                // This runs whether or not navigation happened.
                AutoTrace.get().upload(FreezeDialogTrace.unfreezeBtn(DIALOG_TYPE))
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                AutoTrace.get().upload(FreezeDialogTrace.cancelQuitBtn(DIALOG_TYPE))
            }.setCancelable(false)
        // Runs each time the dialog is built, including when it is rebuilt after recreation.
        AutoTrace.get().upload(FreezeDialogTrace.page(DIALOG_TYPE))

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            // Inside this block, isCancelable refers to the DialogFragment itself. Together with
            // the builder and the outside-touch flag, this leaves the two buttons as the only way
            // to close the dialog.
            isCancelable = false
        }
    }
}
