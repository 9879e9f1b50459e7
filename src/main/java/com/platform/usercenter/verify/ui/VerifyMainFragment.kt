/*
 * Decides where a real-name verification flow starts. On creation it asks the verify view model
 * for the user's real-name status. A verified user goes straight to the success screen, while an
 * unverified user or a failed check leads to fetching the authentication config list. The first
 * enabled "ADD-REALNAME" entry in that list is handed to the verify SDK, whose answer arrives on a
 * main-thread handler and either opens the verify graph with a ticket or closes the activity. The
 * activity-scoped session view model supplies the token and device id, and every branch updates
 * its progress LiveData.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.ProgressBean
import com.platform.usercenter.verify.data.VerifySdkResult
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.di.base.BaseInjectFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import javax.inject.Inject

class VerifyMainFragment : BaseInjectFragment() {

    /*fragment 间共享 viewModel */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the token, device id and progress state are shared with its
     * other fragments; mFactory must already be injected when this is first read.
     */
    private val mViewModel by activityViewModels<SessionViewModel> { mFactory }

    /**
     * Scoped to this fragment, so each new fragment instance gets its own VerifyViewModel.
     */
    private val mVerifyViewModel by viewModels<VerifyViewModel> { mFactory }

    /**
     * 业务类型， 新增实名
     */
    private val BUSINESSNAME_ADD_REALNAME = "ADD-REALNAME"

    // 接收校验 SDK 的结果：成功且带 ticket 时进入校验页面，否则关闭页面
    private val weakHandler = Handler(Looper.getMainLooper()) {
        // A message without a data bundle gives a null string here; the check below treats any
        // result that is not a success as a failure.
        val resultJson = it.data?.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT")
        val verifySdkResult = JsonUtils.stringToClass(resultJson, VerifySdkResult::class.java)

        // TextUtils.isEmpty is true for null, so passing this check also guarantees the ticket is
        // non-null; a success code with an empty ticket still finishes the activity.
        if (verifySdkResult?.code == "VERIFY_RESULT_CODE_SUCCESS" &&
            !TextUtils.isEmpty(verifySdkResult.ticket)
        ) {
            jumpVerifyPage(verifySdkResult.ticket!!)
        } else {
            activity?.finish()
        }
        // Returning false tells the Handler that the callback did not fully consume the message,
        // so Handler.handleMessage still runs afterwards.
        false
    }

    fun startOperateVerify(config: AuthenticationConfigListBean.ValidateSystemConfig) {
        // The verify SDK reports its result asynchronously by posting a message to weakHandler,
        // not through a return value.
        val businessConfig = VerifyBusinessParamConfig.Builder()
            .appId(config.appId)
            .addUserToken(mViewModel.mUserToken)
            .bizk(config.mspBizK)
            .bizs(config.mspBizSec)
            .businessId(config.businessId)
            .deviceId(mViewModel.mDeviceId)
            .create()
        AccountVerifyAgent.startOperateVerify(requireActivity(), businessConfig, weakHandler)
    }

    /**
     * 跳入实名校验页面，navigation 中带 ticket 和 flag 参数
     *
     * @param ticketNo
     */
    fun jumpVerifyPage(ticketNo: String) {
        val action =
            VerifyMainFragmentDirections.verifyActionFragmentVerifyMainToNavigationVerify(
                AUTH_REAL_TAG
            ).setTicketNo(ticketNo)
        // Called with the SDK ticket, or with an empty string when no usable config entry exists;
        // AUTH_REAL_TAG is always passed as the flag argument.
        findNavController().navigate(action)
    }

    override fun onAttach(context: Context) {
        // This must run before either view model is accessed, since both read mFactory; a host
        // other than VerifyMainActivity throws ClassCastException here.
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 检查实名状态
        mVerifyViewModel.checkRealNameVerifyStatus(mViewModel.mUserToken)
            .observe(this, Observer {
                // Loading shows the progress view, success hides it, and error falls through to
                // the config request without hiding it first.
                if (Resource.isSuccessed(it.status)) {
                    val bean = it.data
                    if (bean != null && bean.isVerified() == true) {
                        // 实名成功
                        mViewModel.mProgressLiveData.value = ProgressBean.create(
                            R.string.coui_loading_view_access_string, false, true
                        )
                        UCLogUtil.i(TAG, "VerifyMainToFragmentVerifySuccess")
                        // A verified bean is expected to carry all three fields; if any is null,
                        // this line throws.
                        val realName = bean.realName!!
                        val idNumber = bean.idNumber!!
                        val certificateStatus = bean.certificateStatus!!
                        val directions =
                            VerifyMainFragmentDirections.verifyActionFragmentVerifyMainToFragmentVerifySuccess(
                                certificateStatus,
                                realName,
                                idNumber
                            )
                        findNavController().navigate(directions)
                    } else {
                        UCLogUtil.i(TAG, "FragmentVerifyMainToNavigationVerify")
                        getAuthenticationConfigList()
                    }
                } else if (Resource.isLoading(it.status)) {
                    mViewModel.mProgressLiveData.value = ProgressBean.create(
                        R.string.coui_loading_view_access_string, true, true
                    )
                } else if (Resource.isError(it.status)) {
                    // 请求失败
                    UCLogUtil.i(TAG, "FragmentVerifyMainToNavigationVerify")
                    // A failed status check does not end the flow; it takes the same path as an
                    // unverified user.
                    getAuthenticationConfigList()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending SDK result messages so none reach a destroyed fragment and call
        // findNavController or the activity.
        weakHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private val TAG = VerifyMainFragment::class.java.simpleName
        const val AUTH_REAL_TAG = "auth_real"
    }


    private fun getAuthenticationConfigList() {
        // Each call registers a new observer with this fragment as owner, so the observer stays
        // active until onDestroy.
        mVerifyViewModel.authenticationConfigList()
            .observe(this, getConfigListObserver())
    }

    private fun getConfigListObserver(): Observer<Resource<AuthenticationConfigListBean.Result?>> {
        return Observer {
            // A success with null data and loading updates are ignored here, so the progress view
            // stays as the status check left it.
            if (Resource.isSuccessed(it.status) && it.data != null) {
                getConfigListObserverSuccess(it)
            } else if (Resource.isError(it.status)) {
                mViewModel.mProgressLiveData.value = ProgressBean.create(
                    R.string.coui_loading_view_access_string, false, true
                )
                // If the error carries no message, message.toString() shows the text "null".
                CustomToast.showToast(requireActivity(), it.message.toString())
                requireActivity().finish()
            }
        }
    }

    private fun getConfigListObserverSuccess(it: Resource<AuthenticationConfigListBean.Result?>) {
        mViewModel.mProgressLiveData.value = ProgressBean.create(
            R.string.coui_loading_view_access_string, false, true
        )
        var newAddRealNameConfig: AuthenticationConfigListBean.ValidateSystemConfig? = null
        val validateSystemConfigList = it.data!!.validateSystemConfigList
        if (!validateSystemConfigList.isNullOrEmpty()) {
            for (item in validateSystemConfigList) {
                // The first entry that matches wins: for [ADD-REALNAME disabled, ADD-REALNAME
                // enabled] the second entry is chosen.
                if (item.businessName == BUSINESSNAME_ADD_REALNAME && item.validateSystemEnable) {
                    newAddRealNameConfig = item
                    break
                }
            }
        }
        if (newAddRealNameConfig != null) {
            startOperateVerify(newAddRealNameConfig)
        } else {
            // With no enabled entry, the verify graph opens without a ticket.
            jumpVerifyPage("")
        }
    }

}
