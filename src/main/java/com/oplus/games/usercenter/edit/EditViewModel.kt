/*
 * Sends a profile edit request and turns its outcome into view states. updateProfile shows the
 * loading state, then passes the background image URL, the introduction and the shared listener to
 * DomainApiProxy.requestPair. The listener maps the response code to one of four outcomes:
 * success, not logged in (which also requests a new token), audit not passed, or server error with
 * the server message shown as a toast. A transport failure becomes the request-failed state.
 */
package com.oplus.games.usercenter.edit

import com.heytap.global.community.dto.enums.ResponseCodeEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.postToastText
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy

class EditViewModel : StateViewModel() {

    /**
     * Built once per view model, so every updateProfile call reuses this same callback object.
     */
    val listener: Listener =
        object : Listener {
            override fun onTransactionSuccess(
                productCode: Int,
                productId: Int,
                cmdCode: Int,
                result: ResponseDto<*>?
            ) {
                // With a null result no state method is called, so whatever state updateProfile
                // set last stays in place.
                if (result != null) {
                    when (result.code) {
                        ResponseCodeEnum.SUCCESS.code -> showSuccess()
                        ResponseCodeEnum.NOT_LOGIN.code -> {
                            showNotLogin()
                            // 登录失败，重新请求 token
                            AccountModuleImpl.requestToken()
                        }
                        ResponseCodeEnum.AUDIT_NOT_PASS.code -> showAuditNotPass()

                        else -> {
                            // 其他错误，显示默认错误提示
                            showServerError()
                            AppUtil.getAppContext().postToastText(result.msg)
                        }
                    }
                }
            }

            override fun onTransactionFailed(
                productCode: Int,
                productId: Int,
                cmdCode: Int,
                failedResult: Any?
            ) {
                showRequestFailed()
            }
        }

    fun updateProfile(bgImageUrl: String?, introduction: String?) {
        showLoading()
        DomainApiProxy.requestPair(bgImageUrl, introduction, listener)
    }
}
