/*
 * Shows the verified real name and ID number and lets the user clear that real-name information. A
 * toolbar menu item opens a bottom dialog. Confirming it loads the authentication config list. An
 * enabled entry for the deletion business name launches the verify SDK, whose JSON result comes
 * back through a main-looper Handler; otherwise control moves to the verify navigation graph. A
 * successful SDK ticket triggers the clear request, and its observer navigates to the result page,
 * shows a dialog or shows a toast. The activity-scoped SessionViewModel supplies the user token
 * and device id, and injection in onAttach must run before either view model is first read.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.toolbar.COUIToolbar
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.DisplayUtil
import com.platform.usercenter.utils.AccountConfigManagerUtil
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.VerifySdkResult
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.utils.DoubleClickHelper
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import javax.inject.Inject

class VerifySuccessFragment : Fragment() {

    /**
     * Set by injection in onAttach; both lazily created view models read it on first access, so
     * neither may be touched before onAttach.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the user token and device id are shared with the other fragments
     * of the same activity.
     */
    private val mViewModel: SessionViewModel by activityViewModels {
        mFactory
    }

    /**
     * Scoped to this fragment; it issues the config-list and clear requests.
     */
    private val mVerifyViewModel: VerifyViewModel by viewModels {
        mFactory
    }

    /**
     * Compared against each config entry's businessName in getConfigListObserverSuccess to pick
     * which SDK configuration to launch.
     */
    private val BUSINESSNAME_DEL_REALNAME = "DEL-REALNAME"

    companion object {
        private val TAG = VerifySuccessFragment::class.java.simpleName
    }

    /**
     * 清除实名信息
     */
    private fun clearRealNameInfo(ticketNo: String) {
        // The observer is tied to viewLifecycleOwner, so it stops receiving once this fragment's
        // view is destroyed.
        mVerifyViewModel.clearRealNameInfo(ticketNo, mViewModel.mUserToken)
            .observe(viewLifecycleOwner, clearRealNameInfoObserver())
    }

    /**
     * 清除实名信息结果观察者
     */
    private fun clearRealNameInfoObserver(): Observer<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult?>> {
        return Observer { result ->
            when {
                // Loading and any other status reach the empty else branch, so the page waits
                // without feedback.
                Resource.isSuccessed(result.status) -> {
                    navigation(AuthResultType.REMOVE_AUTH_INFO_SUCCESS, "")
                }
                Resource.isError(result.status) -> {
                    // Codes are checked in order. The unbound-mobile and developer codes navigate
                    // to their failure result types. The two dialog codes keep the user on this
                    // page. Any other code shows the server message as a toast.
                    if (result.code == ClearRealNameInfoBean.AUTH_1112610) {// 手机未绑定
                        navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE, "")
                    } else if (result.code == DeleteVerifyRealNameBean.AUTH_1112613) {
                        navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER, "")
                    } else if (result.code == ClearRealNameInfoBean.AUTH_1112608 ||
                        result.code == ClearRealNameInfoBean.AUTH_1112609
                    ) {
                        // 展示弹框，“我知道了”
                        showDialog(result.code)
                    } else {
                        CustomToast.showToast(requireActivity(), result.message.toString())
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 获取验证配置列表
     */
    private fun getAuthenticationConfigList() {
        mVerifyViewModel.authenticationConfigList().observe(viewLifecycleOwner, getConfigListObserver())
    }


    /**
     * 验证配置列表观察者
     */
    private fun getConfigListObserver(): Observer<Resource<AuthenticationConfigListBean.Result?>> {
        return Observer { result ->
            when {
                // A success that carries null data matches neither branch, so nothing happens and
                // the user stays here.
                Resource.isSuccessed(result.status) && result.data != null -> {
                    getConfigListObserverSuccess(result, BUSINESSNAME_DEL_REALNAME)
                }
                Resource.isError(result.status) -> {
                    CustomToast.showToast(requireActivity(), result.message.toString())
                }
                else -> {
                }
            }
        }
    }

    private fun getConfigListObserverSuccess(
        result: Resource<AuthenticationConfigListBean.Result?>,
        businessName: String
    ) {
        // The observer calls this only after checking that data is not null.
        val data = result.data!!

        // 获取当前场景业务配置
        var config: AuthenticationConfigListBean.ValidateSystemConfig? = null
        val validateSystemConfigList = data.validateSystemConfigList
        // A linear search keeps the first entry whose business name matches and whose flag is
        // enabled; null entries fail the safe-call comparison and are skipped. For example,
        // [disabled DEL-REALNAME, enabled DEL-REALNAME] selects the second entry.
        if (!validateSystemConfigList.isNullOrEmpty()) {
            for (mConfig in validateSystemConfigList) {
                if (mConfig?.businessName == businessName && mConfig.validateSystemEnable) {
                    config = mConfig
                    break
                }
            }
        }
        // 有配置，调用实名SDK
        if (config != null) {
            startOperateVerify(config)
        } else {
            // 无配置，跳转验证流程
            jumpToVerify()
        }
    }

    /**
     * 跳转到实名结果页，展示结果
     */
    private fun navigation(type: AuthResultType, data: String) {
        // The generated directions carry the result type and the data string to the result page;
        // every caller here passes an empty string.
        val action = VerifySuccessFragmentDirections.actionFragmentVerifyRealNameResult(type, data)
        findNavController().navigate(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent.inject(this)

        //注册返回按钮回调
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        UCLogUtil.i(TAG, "onCreateView")
        return inflater.inflate(R.layout.verify_fragment_verify_real_name_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<COUIToolbar>(R.id.toolbar).setTitle(R.string.ac_vefity_auth_realname_title)
        view.findViewById<COUIToolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ac_icon_toolbar_arrow)
        view.findViewById<COUIToolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().finish()
        }
        view.findViewById<COUIToolbar>(R.id.toolbar).inflateMenu(R.menu.verify_menu_realname)

        view.findViewById<COUIToolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.setting -> {
                    // A tap that DoubleClickHelper reports as repeated is dropped and returned as
                    // not consumed, so the dialog cannot open twice.
                    if (DoubleClickHelper.isDouble()) {
                        return@setOnMenuItemClickListener false
                    }
                    showClearRealNameAction()
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        // Safe Args reads the name and ID number passed by the navigation that opened this page.
        val args = VerifySuccessFragmentArgs.fromBundle(requireArguments())
        view.findViewById<TextView>(R.id.fus_et_name).text = args.realName
        view.findViewById<TextView>(R.id.fus_et_idcard).text = args.idNumber
        setQuestionButton()
    }

    /**
     * 设置问号跳转
     */
    private fun setQuestionButton() {
        // Both values come from remote configuration. toBoolean returns true only for "true",
        // ignoring case, so the default "false" or any other text hides the link. For example,
        // "TRUE" with a non-empty URL shows it.
        val questionUrl = AccountConfigManagerUtil.getValue("verifyRealNameH5URL", "")
        val questionUrlSwitch = AccountConfigManagerUtil.getValue("showVerifyRealNameH5", "false")
        val showBoolean = questionUrlSwitch.toBoolean()
        // Logs only whether a URL is present, not the URL itself.
        UCLogUtil.i(TAG, "setQuestionButton: " + showBoolean + ',' + (questionUrl.length > 0))
        if (showBoolean && questionUrl.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.afas_tv_question)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.afas_tv_question)?.setOnClickListener {
                // Opens the configured URL through the ARouter in-app browser route.
                ARouter.getInstance().build("/webloading/innerbrowser")
                    .withString("extra_url", questionUrl)
                    .navigation(context)
            }
        } else {
            view?.findViewById<TextView>(R.id.afas_tv_question)?.visibility = View.GONE
        }
    }

    /**
     * 展示清除实名认证信息的选项
     */
    private fun showClearRealNameAction() {
        // The neutral button dismisses the dialog and then starts the config fetch, which drives
        // the rest of the clearing flow.
        val builder =
            COUIAlertDialogBuilder(requireActivity(), R.style.COUIAlertDialog_Bottom_Tiny)
                .setNeutralButton(R.string.ac_vefity_auth_remove_realname_info) { dialog, _ ->
                    dialog.dismiss()
                    getAuthenticationConfigList()
                }
                .setNegativeButton(
                    DisplayUtil.getString(
                        requireActivity(),
                        R.string.cancel
                    )
                ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Sets the title and message by error code. A code that matches no branch leaves the dialog
     * with only the acknowledge button. The clear observer passes only the two
     * ClearRealNameInfoBean codes.
     */
    private fun showDialog(i: Int) {
        val builder = COUIAlertDialogBuilder(requireActivity())
        when {
            ClearRealNameInfoBean.AUTH_1112608 == i -> {
                builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
                builder.setMessage(R.string.ac_vefity_auth_realname_not_match)
            }
            ClearRealNameInfoBean.AUTH_1112609 == i -> {
                builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
                builder.setMessage(R.string.ac_vefity_auth_time_limit)
            }
            AddRealNameInfoBean.AUTH_2010003 == i -> {
                builder
                    .setTitle(R.string.ac_vefity_auth_fail)
                    .setMessage(R.string.ac_vefity_auth_realname_not_match)
            }
            AddRealNameInfoBean.AUTH_1112603 == i -> {
                builder
                    .setTitle(R.string.ac_vefity_auth_fail)
                    .setMessage(R.string.ac_vefity_auth_time_limit)
            }
        }
        builder.setPositiveButton(R.string.ac_vefity_know) { dialog, _ ->
            dialog.dismiss()
        }.create().show()
    }

    /**
     * Passed to the verify SDK, which reports back with a message whose bundle holds a JSON result
     * under the shown key. Clearing starts only when the parsed code equals the success string and
     * the ticket is non-empty; any other message is ignored. Returning false lets the Handler go
     * on to its own handleMessage.
     */
    private val weakHandler = Handler(Looper.getMainLooper()) { msg ->
        // SDK运行返回
        val msgData = msg.data
        val verifyResult = msgData?.let { it.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT") }
        val verifySdkResult =
            JsonUtils.stringToClass(verifyResult, VerifySdkResult::class.java)
        when {
            verifySdkResult != null -> {
                if ("VERIFY_RESULT_CODE_SUCCESS" == verifySdkResult.code) {
                    if (!TextUtils.isEmpty(verifySdkResult.ticket)) {
                        clearRealNameInfo(verifySdkResult.ticket!!)
                    }
                }
            }
        }
        false
    }

    /**
     * 清除实名信息，调用验证SDK
     */
    fun startOperateVerify(config: AuthenticationConfigListBean.ValidateSystemConfig) {
        // The selected config supplies the app id, biz key, biz secret and business id, and the
        // session view model supplies the user token and device id.
        val param: VerifyBusinessParamConfig = VerifyBusinessParamConfig.Builder()
            .appId(config.appId)
            .addUserToken(mViewModel.mUserToken)
            .bizk(config.mspBizK)
            .bizs(config.mspBizSec)
            .businessId(config.businessId)
            .deviceId(mViewModel.mDeviceId)
            .create()
        AccountVerifyAgent.startOperateVerify(requireActivity(), param, weakHandler)
    }

    /**
     * 跳转到验证流程
     */
    fun jumpToVerify() {
        // Used when no enabled config matches; it enters the verify flow with "auth_clear" as its
        // argument.
        val action =
            VerifySuccessFragmentDirections.verifyActionFragmentVerifySuccessToNavigationVerify("auth_clear")
        findNavController().navigate(action)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any SDK messages still queued, so the callback does not run after the fragment
        // is destroyed.
        weakHandler.removeCallbacksAndMessages(null)
    }
}
