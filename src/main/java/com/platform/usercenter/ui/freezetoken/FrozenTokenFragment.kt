/*
 * Shows a non-cancelable dialog that explains why the account's token is frozen, using the query
 * response held in the activity-shared RefreshTokenViewModel. onCreate must read that response
 * into bean before onCreateDialog builds the dialog from it. The positive button opens the
 * unfreeze link through IAccountCoreProvider. A DefaultResultData event whose msg is "success"
 * moves navigation on to the refresh-token dispatch. The negative button marks a frozen-account
 * logout on the view model.
 */
package com.platform.usercenter.ui.freezetoken

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.platform.usercenter.ac.webview.data.DefaultResultData
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.data.QueryUserinfoTokenBean
import com.platform.usercenter.account.FreezeDialogTrace
import com.platform.usercenter.diff.com.R
import com.platform.usercenter.liveeventbus.LiveEventBus
import com.platform.usercenter.tech_support.visit.UcVisitAgent
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment
import com.platform.usercenter.viewmodel.RefreshTokenViewModel
import javax.inject.Inject
import org.json.JSONObject

private const val TAG = "FrozenTokenFragment"

/**
 * Passed to all three FreezeDialogTrace events the dialog uploads: page, unfreeze and cancelQuit.
 */
private const val DIALOG_TYPE = "2"

@VisitPage(pid = "FrozenTokenFragment")
class FrozenTokenFragment : BaseDiffInjectDialogFragment() {
    /**
     * Null until onCreate copies it from the view model's mQueryTokenResponse.
     */
    var bean: QueryUserinfoTokenBean.Response? = null

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    // Shared with the host activity
    private val mViewModel: RefreshTokenViewModel by activityViewModels { mFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog checks lacksContent too before it reads these three fields with !!.
        bean = mViewModel.mQueryTokenResponse?.value
        // Without link, title and cause there is nothing to show
        if (lacksContent()) {
            UCLogUtil.i(TAG, "error::finish")
            activity?.finish()
            return
        }
        // Observer is bound to this fragment's lifecycle; resultData is parsed as JSON, and only a
        // msg of exactly "success" navigates.
        LiveEventBus.get(DefaultResultData::class.java).observe(this) {
            val msg = JsonUtil.getjsonString(JSONObject(it.resultData), "msg")
            UCLogUtil.i(TAG, "DefaultResultData::$msg")
            if ("success" == msg) {
                findNavController().navigate(R.id.action_freeze_token_to_refresh_token_dispatch)
            }
        }
    }

    /**
     * True if any of the three fields is null or empty; a null bean makes all three null, so it
     * yields true.
     */
    private fun lacksContent() = TextUtils.isEmpty(bean?.linkUrl) || TextUtils.isEmpty(bean?.expiredCauseTitle) || TextUtils.isEmpty(bean?.expiredCause)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In this case onCreate has already finished the activity, so the base dialog is only a
        // fallback.
        if (lacksContent()) {
            return super.onCreateDialog(savedInstanceState)
        }
        // The as? cast leaves provider null when the routed object is not an IAccountCoreProvider,
        // and then no page opens.
        val unfreeze = DialogInterface.OnClickListener { _, _ ->
                AutoTrace.get().upload(FreezeDialogTrace.unfreezeBtn(DIALOG_TYPE))
                try {
                    val provider = ARouter.getInstance()
                        .build("/account_core/account_base_main").navigation() as? IAccountCoreProvider
                    provider?.startMelvoMexActivity(requireContext(), bean!!.linkUrl)
                } catch (e: Exception) {
                }
            }
        val dialogBuild = COUIAlertDialogBuilder(requireContext()).setTitle(bean!!.expiredCauseTitle)
            .setMessage(bean!!.expiredCause).setPositiveButton(R.string.ac_com_unfreeze_button, unfreeze)
            .setNegativeButton(R.string.ac_diff_uc_logout_cloud_guide_title1) { dialog, _ ->
                mViewModel.isFrozenAccountLogout = true
                mViewModel.mExistLiveData.value = true
                AutoTrace.get().upload(FreezeDialogTrace.cancelQuitBtn(DIALOG_TYPE))
                dialog.dismiss()
            }.setCancelable(false)
        UcVisitAgent.getInstance().onResumePage(this)
        AutoTrace.get().upload(FreezeDialogTrace.page(DIALOG_TYPE))
        val create = dialogBuild.create()
        // Unfreeze keeps the dialog: the web page's answer comes back to it (onCreate's observer),
        // and back from the page shows it again.
        create.setOnShowListener {
            // Buttons exist only once the dialog is shown; replacing the listener here avoids the
            // builder's wiring, which dismisses the dialog after a click.
            create.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                unfreeze.onClick(create, DialogInterface.BUTTON_POSITIVE)
            }
        }
        create.setCanceledOnTouchOutside(false)
        // Back presses are blocked here, while setCanceledOnTouchOutside above covers outside
        // taps.
        isCancelable = false
        return create
    }
}
