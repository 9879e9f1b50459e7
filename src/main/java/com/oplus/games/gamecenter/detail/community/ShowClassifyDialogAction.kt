/*
 * Shows a classification dialog for a thread and submits the user's module choices. Invoking it
 * first asks the community view model to load the thread. It then builds the dialog, stores it in
 * the fragment's bottonDialog field and shows it. Confirming calls submitClassify, which checks
 * connectivity and turns every item into a module operation.
 */
package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.req.ThreadModuleDto
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.common.ktx.NetworkUtil2
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.views.commuintyclassifyddialog.ClassifyItem
import com.oplus.games.views.commuintyclassifyddialog.CommunityClassifyDialog

internal class ShowClassifyDialogAction(
    private val fragment: CommunityFragment,
    private val thread:ThreadDto
):() -> Unit {
    override fun invoke() {
        fragment.getCommunityViewModelOf().loadThread(thread.tid,thread.pkgName)
        fragment.bottonDialog = CommunityClassifyDialog(fragment.requireActivity()).apply {
            setTitle(fragment.requireActivity().getString(R.string.exp_community_classify_dialog_title))
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            setOnConfirm {data->
                submitClassify(this@apply,fragment,thread,data)
            }
        }
        fragment.bottonDialog?.show()
    }

    private fun submitClassify(
        dialog: CommunityClassifyDialog,
        fragment: CommunityFragment,
        thread: ThreadDto,
        data: MutableList<ClassifyItem>
    ) {
        // When offline, a toast is shown and submitModules is not called.
        if(!NetworkUtil2.isNetworkConnected(dialog.context)){
            ToastUtils.showResToast(dialog.context,R.string.no_network_connection)
            return
        }
        // Every item is sent, whether checked or not, so the request carries the whole selection.
        // For example, two items with only the first checked give operations 1 and 0 with their
        // module ids.
        val modules= mutableListOf<ThreadModuleDto>().apply {
            data.forEach { item->
                add(ThreadModuleDto().apply {
                    operation = if (item.isChecked) 1 else 0
                    moduleId = item.moduleId
                })
            }
        }
        fragment.getCommunityViewModelOf().submitModules(thread.tid,thread.pkgName,modules)
    }
}
