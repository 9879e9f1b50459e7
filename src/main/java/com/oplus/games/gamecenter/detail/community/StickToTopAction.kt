/*
 * Handles a moderator's request to stick or unstick a thread. Sticking opens an EditTextDialog
 * that requires a non-blank reason before it calls stickThread with that reason. Unsticking opens
 * a confirmation OPPromptDialog, stored in the fragment's confirmDlg, that calls stickThread
 * without a reason. Both paths check network connectivity first and show a toast instead of
 * submitting when offline.
 */
package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.common.ktx.NetworkUtil2
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.dialog.EditTextDialog
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R

internal class StickToTopAction(
    private val stick: Boolean,
    private val fragment: CommunityFragment,
    private val thread: ThreadDto
) :() -> Unit{
    override fun invoke() {
        if (stick) {
            // Sticking a post requires a reason
            EditTextDialog().apply {
                setTitle(R.string.exp_moderator_stick_to_top_dialog_title)
                setHint(R.string.exp_moderator_stick_to_top_dialog_hint)
                setSecondaryButton(false) { view ->
                    if(!NetworkUtil2.isNetworkConnected(requireContext())){
                        ToastUtils.showResToast(context,R.string.no_network_connection)
                        return@setSecondaryButton
                    }
                    // submitted stays false for null or blank input, such as three spaces, which
                    // shows the empty-reason toast and skips stickThread.
                    var submitted = false
                    getInputText()?.takeIf {
                        it.isNotBlank()
                    }?.also {
                        fragment.getCommunityViewModel().stickThread(stick, thread.tid, it)
                        // dismissAllowingStateLoss avoids the exception plain dismiss throws once
                        // the fragment's state has been saved.
                        dismissAllowingStateLoss()
                        submitted = true
                    }
                    if (!submitted) {
                        ToastUtils.showResToast(context,R.string.exp_moderator_reason_empty)
                    }
                }
            }.also {
                it.show(fragment.parentFragmentManager, null)
            }
        } else {
            fragment.confirmDlg = OPPromptDialog().apply{
                setStyle(1, 0)
                setTitle(R.string.exp_moderator_cancel_stick_to_top_dialog_title)
                setOkButton(true,R.string.dialog_confirm) {view ->
                    if(!NetworkUtil2.isNetworkConnected(requireContext())){
                        ToastUtils.showResToast(context,R.string.no_network_connection)
                        return@setOkButton
                    }
                    fragment.getCommunityViewModel().stickThread(stick, thread.tid)
                }
            }.also {
                it.show(fragment.parentFragmentManager,null)
            }
        }
    }
}
