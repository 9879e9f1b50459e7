/*
 * Builds a bottom-sheet dialog listing alternative login components from the activity-scoped
 * config view model. Entries of the secondary config after its first are mapped through
 * componentVoMap into voList, which backs the adapter. Tapping an entry closes the dialog, and
 * when otherConfig is set it first uploads a trace event and switches the view model to that
 * entry's type. A dialog with nothing to show dismisses itself once the activity is created.
 */
package com.platform.usercenter.ui.login

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.dialog.BottomDialogType
import com.platform.usercenter.dialog.IDialog
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectDialogFragment
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import javax.inject.Inject

class AccountLoginMoreDialogFragment : BaseInjectDialogFragment() {
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so a config switched here is seen by every other user of
     * that same instance.
     */
    private val mComponentConfigViewModel: ComponentConfigViewModel by activityViewModels { mFactory }

    private val voList = mutableListOf<ComponentConfigVo>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type: IDialog = BottomDialogType()
        val dialog = type.getDialog(requireContext(), R.layout.dialog_account_login_more)
        type.setWindow(R.dimen.uc_320_dp, 0)
        val rvMore = dialog.findViewById<RecyclerView>(R.id.more_rv)
        val secondaryConfig = mComponentConfigViewModel.secondaryConfig
        // Cleared before refilling because the dialog can be created again for the same fragment,
        // which would otherwise duplicate entries.
        voList.clear()
        // The first entry is skipped; only the following ones are listed here
        secondaryConfig?.config?.filterIndexed { index, _ -> index > 0 }?.forEach {
            // Config entries with no view object are dropped, so the index given to the click
            // callback is read against voList, not against the config list.
            val componentVo = mComponentConfigViewModel.componentVoMap[it] ?: return@forEach
            voList.add(componentVo)
        }
        rvMore.setAdapter(
            AccountLoginMoreAdapter(
                requireActivity(), voList
            ) { id ->
                if (mComponentConfigViewModel.otherConfig != null) {
                    AutoTrace.get().upload(
                        LoginFullTrace.otherWayPageBtn(
                            mComponentConfigViewModel.primaryType,
                            voList[id].type
                        )
                    )
                    mComponentConfigViewModel.switchConfig(
                        secondaryConfig!!, voList[id].type
                    )
                }
                dialog.dismiss()
            })
        rvMore.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        AutoTrace.get().upload(LoginFullTrace.otherWayPage(mComponentConfigViewModel.primaryType))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateDialog, so an empty list closes the dialog at once; for example,
        // a config with only its first entry lists nothing.
        if (voList.size <= 0) {
            UCLogUtil.i("TAG", "voList.size=" + voList.size)
            dismiss()
        }
    }
}
