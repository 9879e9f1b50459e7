package com.platform.usercenter.third.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.AccountInject
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.LoginRegisterBean
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.third.api.ThirdApi
import com.platform.usercenter.third.bean.entity.ThirdAccountInfo
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam
import com.platform.usercenter.third.bean.response.BindLoginResponse
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.viewmodel.SessionViewModel

/**
 * The third-party sign-in's account: the account it found, its process token (kept under
 * "processToken"), the set-password sign-in, and the end of the login once an account is signed in.
 */
class ThirdAccountViewModel(private val api: ThirdApi) : ViewModel() {
    var accountInfo: ThirdAccountInfo? = null
    /** The bind's refusal: the account the third-party account is bound to. */
    var bindLoginError: BindLoginResponse.ErrorData? = null

    fun saveProcessToken(processToken: String?) =
        SPreferenceCommonHelper.setString(BaseApp.mContext, "processToken", processToken.orEmpty())

    fun setPwdAndLogin(param: SetPwdAndLoginParam): LiveData<Resource<SetPwdAndLoginResponse>> {
        param.processToken = SPreferenceCommonHelper.getString(BaseApp.mContext, "processToken")
        param.sign(param)
        return Transformations.map(api.setPwdAndLogin(param)) {
            if (it.isSuccessful && it.body != null) Resource.success(it.body) else Resource.error(it.code, it.errorMessage, null)
        }
    }

    /** Keeps the account and its token for the app that asked, and ends the login as its other pages do. */
    fun loginSuccess(activity: Activity, user: UserInfo?) {
        user ?: return
        val storage = CoreInject.get().storageComponent.storageRepository()
        val pkg = GlobalReqPackageManager.getInstance().packageName
        val time = System.currentTimeMillis().toString()
        storage.insert(AccountInfo(user.ssoid, user.primaryToken.orEmpty(), user.refreshTicket, user.userName.orEmpty(),
            user.country, false, false, 0L, user.avatar, null, user.accountName.orEmpty(), "1", "1", time, null))
        storage.insertAllSecondary(listOf(SecondaryTokenInfo(user.ssoid, pkg,
            ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext), user.secondaryToken.orEmpty(), time, null)))
        val session = ViewModelProvider(activity as FragmentActivity).get(SessionViewModel::class.java)
        session.mLoginRegisterBean = LoginRegisterBean("third_login", user)
        session.mLoginRegisterProcessComplete.value = true
    }

    /** Makes the third-party sign-in's view models on the account server of the login's graph. */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val api = AccountInject.getInstance().clientComponent.retrofit().create(ThirdApi::class.java)
            return when (modelClass) {
                ThirdLoginViewModel::class.java -> ThirdLoginViewModel(api)
                else -> ThirdAccountViewModel(api)
            } as T
        }
    }
}
