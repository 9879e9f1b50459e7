/*
 * Shows a logout confirmation dialog as an activity at a fixed route and reports the user's choice
 * through the activity result. onCreate injects the repository through Dagger, then builds a
 * LogoutControl with a callback and shows its dialog. The cancel path sets a result code and
 * finishes. The submit path checks the network, sends a logout request without waiting for the
 * reply, then runs the local success handling. That handling hides the dialog, clears login data,
 * deletes the default account by ssoid, broadcasts a logout entity within this package and
 * finishes with RESULT_OK.
 */
package com.platform.usercenter.diff.logout

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.nearme.aidl.UserEntity
import com.platform.usercenter.AccountInject
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.support.net.CommonResponse
import com.platform.usercenter.ac.support.network.INetResult
import com.platform.usercenter.ac.support.webview.NewConstants
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.diff.di.DaggerOpenComponent
import com.platform.usercenter.diff.open.R
import com.platform.usercenter.diff.repository.ILogoutRepository
import com.platform.usercenter.service.LogoutResultHelper
import com.platform.usercenter.support.ui.BaseCommonActivity
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.KeyboardUtils

import javax.inject.Inject

/**
 * 退出登录弹框
 **/
@Route(path = "/apk/cloud_logout")
class LogoutDialogActivity : BaseCommonActivity() {

    /**
     * Filled by the Dagger inject call in onCreate; it is lateinit, so reading it before that call
     * throws.
     */
    @Inject
    lateinit var mILogoutRepository: ILogoutRepository

    /**
     * Created in onCreate; dealLogoutSuccess reads it with !!, so that method may only run after
     * onCreate.
     */
    private var mLogoutControl: LogoutControl? = null

    companion object {
        private const val EXTRA_RESULT_ACCOUNT_ENTITY = "EXTRA_RESULT_ACCOUNT_ENTITY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注入
        DaggerOpenComponent.builder()
            .htClientComponent(AccountInject.getInstance().getClientComponent())
            .build().inject(this@LogoutDialogActivity)

        // 初始化
        mLogoutControl = LogoutControl(this, getLogoutCallback())
        // 展示
        mLogoutControl!!.showLogoutDialog()
    }


    /**
     * 点击取消
     */
    private fun cancelLogout() {
        // 30001004 is the result code for a cancelled logout, kept apart from the RESULT_OK set
        // after a logout.
        setResult(30001004)
        finish()
    }

    private fun getLogoutCallback(): LogoutControl.LogoutCallBack {
        return object : LogoutControl.LogoutCallBack {
            override fun onCancleLogout() {
                cancelLogout()
            }

            /**
             * The order is: hide the keyboard, then finish early if showNetErrorToast reports a
             * problem, otherwise send the request and at once run dealLogoutSuccess. The reply is
             * not awaited, so local logout happens whatever the server returns.
             */
            override fun onSubmitLogout() {
                KeyboardUtils.hideSoftInput(selfContext)
                //判断网络
                if (showNetErrorToast()) {
                    // On this path nothing is sent and no local data is cleared; the activity just
                    // closes.
                    finish()
                    return
                }
                //发起退出操作，只发请求
                requestLogout()
                //退出成功操作
                dealLogoutSuccess()
            }

        }
    }

    private fun dealLogoutSuccess() {
        // This local val shadows the field so the !! check runs once; it throws if onCreate has
        // not created the control.
        val mLogoutControl = this.mLogoutControl!!
        //隐藏弹框
        mLogoutControl.hideDialog()
        //提示退出成功
        CustomToast.showToast(
            this@LogoutDialogActivity,
            R.string.ac_diff_dialog_logout_success
        )
        // 退出数据处理
        LogoutResultHelper.dealLogoutSuccess(
            mContext, false
        )

        // The account is fetched again through the router provider; if it or its ssoid is null,
        // the default-account deletion is skipped.
        val accountAndSecondaryToken: AccountAndSecondaryToken? =
            ARouter.getInstance().navigation(IAccountProvider::class.java).account()
        if (accountAndSecondaryToken?.accountInfo?.ssoid != null) {
            mILogoutRepository.deleteDefaultAccount(accountAndSecondaryToken.accountInfo.ssoid)
        }
        // This result entity has code 30001001 and message success, and is carried in the
        // broadcast below.
        val entity = UserEntity(
            30001001, "success", "", ""
        )
        // 发送退出广播
        val manager =
            LocalBroadcastManager.getInstance(this@LogoutDialogActivity)
        val intent = Intent(
            NewConstants.BROADCAST_USERCENTER_ACCOUNT_LOGOUT
        )
        intent.putExtra(EXTRA_RESULT_ACCOUNT_ENTITY, entity)
        // setPackage limits delivery of the intent to this app's own package.
        intent.setPackage(packageName)
        manager.sendBroadcast(intent)
        // RESULT_OK tells the caller the logout went through, as opposed to 30001004 from
        // cancelLogout.
        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * Sends the logout call with the stored account's secondary token; with no stored account it
     * finishes the activity and returns without sending.
     */
    private fun requestLogout() {
        val accountAndSecondaryToken: AccountAndSecondaryToken =
            ARouter.getInstance().navigation(IAccountProvider::class.java).account()
                ?: kotlin.run {
                    finish()
                    // kotlin.run is inline, so this return leaves requestLogout itself.
                    return
                }
        val param = LogoutOpenProtocol.LogoutParam(accountAndSecondaryToken.secondaryTokenInfo.secondaryToken)
        // The callback only logs the success flag; failures are ignored and nothing here feeds
        // back into the dialog flow.
        val netResult: INetResult<CommonResponse<LogoutOpenProtocol.LogoutResult>> =
            object : INetResult<CommonResponse<LogoutOpenProtocol.LogoutResult>> {
                override fun onSuccess(response: CommonResponse<LogoutOpenProtocol.LogoutResult>) {
                    UCLogUtil.d("open login result : " + response.isSuccess)
                }

                override fun onFail(errorCode: Int) {
                }
            }
        val protocol = LogoutOpenProtocol()
        protocol.sendRequestByJson(hashCode(), param, netResult)
    }

    /**
     * The cancel, offline, no-account and success paths all call finish, so each of them dismisses
     * the activity's own dialog and any loading dialog first.
     */
    override fun finish() {
        //移除销毁自己的弹框
        removeMyCurrentdialog()
        hideLoadingDialog()
        super.finish()
    }

    /**
     * A back press is handled like tapping cancel, so the cancel result code is set before the
     * default back handling runs.
     */
    override fun onBackPressed() {
        cancelLogout()
        super.onBackPressed()
    }
}
