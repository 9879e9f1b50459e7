/*
 * When delete is true, invoking it opens a text dialog and only the dialog's secondary button
 * sends a deletion with a reason. Otherwise it asks the community view model to delete the thread
 * at once, by list index and thread id. Submitting from the dialog checks the network first, then
 * refuses a blank reason, and closes the dialog only after the request is sent.
 */
package com.oplus.games.gamecenter.detail.community

import android.view.View
import com.oplus.common.ktx.NetworkUtil2
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.dialog.EditTextDialog
import com.oplus.games.explore.R

class DeleteOrModerateThreadAction(
    private val delete: Boolean,
    private val fragment: CommunityFragment,
    private val index: Int,
    private val dto: ThreadDto
):  () -> Unit {
    override fun invoke() {
        if (delete) {
            // Ask for a reason before deleting
            val dialogFragment = EditTextDialog().apply {
                setTitle(R.string.exp_moderator_delete_dialog_title)
                setHint(R.string.exp_moderator_delete_dialog_hint)
                setSubTitle(R.string.exp_community_delete_thread_tips)
                // Inside apply, this refers to the dialog itself, so the handler reads its input
                // from this dialog and later dismisses it.
                setSecondaryButton(false, View.OnClickListener { v->
                    submitModeratorReason(this, fragment, index, dto, v)
                })
            }
            dialogFragment.show(fragment.parentFragmentManager, null)
        } else {
            fragment.getCommunityViewModel().deleteThread(index, dto.tid)
        }
    }

    private fun submitModeratorReason(
        dialog: EditTextDialog,
        fragment: CommunityFragment,
        index: Int,
        dto: ThreadDto,
        view: View
    ) {
        if (!NetworkUtil2.isNetworkConnected(dialog.requireContext())) {
            ToastUtils.showResToast(dialog.context, R.string.no_network_connection)
            return
        }
        // Blank or whitespace-only input becomes null, so text such as "   " is refused like empty
        // text and the dialog stays open.
        val reason = dialog.getInputText()?.takeIf { it.isNotBlank() }
        if (reason != null) {
            fragment.getCommunityViewModel().deleteThreadWithReason(
                index,
                dto.tid,
                reason,
            )
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.showResToast(dialog.context, R.string.exp_moderator_reason_empty)
        }

    }
}
