package com.platform.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.HalfLoginBean
import com.platform.usercenter.data.LoginRegisterBean
import com.platform.usercenter.data.ProgressBean
import com.platform.usercenter.repository.LoginRepository

/**
 * What the pages of one login share: the progress dialog, the login under way (the phone, the
 * server's process token) and its end.
 */
class SessionViewModel(private val repository: LoginRepository) : ViewModel() {
    @JvmField
    val mProgressLiveData = MutableLiveData<ProgressBean>()

    @JvmField
    val mLoginRegisterProcessComplete = MutableLiveData<Boolean>()

    @JvmField
    var mLoginRegisterBean = LoginRegisterBean()

    /** The account (phone or email) and its calling code, as the login's first page took them. */
    @JvmField
    var mUserName: String? = null

    @JvmField
    var mCountryCode: String? = null

    @JvmField
    var mProcessToken: String? = null

    /** Which sign-up the last step completes, and how the login is shown. */
    @JvmField
    var mFrom: String? = null

    @JvmField
    var mShowType: String? = null

    /** The password that the sign-in-again dialog took, for the host's sign-in by the account's SSOID. */
    @JvmField
    val mStartSsoIdLogin = MutableLiveData<String>()

    fun sendVerifyCode(mobile: String, callingCode: String): LiveData<Resource<HalfLoginBean.SendCodeResult>> {
        mUserName = mobile
        mCountryCode = callingCode
        return repository.sendVerifyCode(mobile, callingCode)
    }

    /** A code login for the app that asked; the account is stored before the answer arrives. */
    fun verifyCodeLogin(code: String): LiveData<Resource<HalfLoginBean.LoginResult>> =
        repository.verifyCodeLogin(mProcessToken, code, GlobalReqPackageManager.getInstance().packageName)

    fun loginComplete(type: String) {
        mLoginRegisterBean.mType = type
        mLoginRegisterProcessComplete.value = true
    }

}
