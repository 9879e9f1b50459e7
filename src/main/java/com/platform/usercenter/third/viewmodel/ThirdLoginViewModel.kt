package com.platform.usercenter.third.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.platform.usercenter.BaseApp
import com.platform.usercenter.account.third.data.AuthorizedBean
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.third.api.ThirdApi
import com.platform.usercenter.third.bean.SetPasswordBean
import com.platform.usercenter.third.bean.response.BindLoginResponse
import com.platform.usercenter.third.data.request.BindLoginParam
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

/** The third-party sign-in: what the third party told of its account, the password, the bind. */
class ThirdLoginViewModel(private val api: ThirdApi) : ViewModel() {

    fun setPwd(password: String): LiveData<Resource<SetPasswordBean.Response>> = Transformations.map(
        api.setPwd(SetPasswordBean.Request(SPreferenceCommonHelper.getString(BaseApp.mContext, "processToken"), password))
    ) {
        val body = it.body
        if (body != null && body.success && body.data != null) Resource.success(body.data)
        else Resource.error(body?.error?.code ?: it.code, body?.error?.message ?: it.errorMessage, null)
    }

    /** Refused, the answer's error data (the account it is bound to) comes with the error. */
    fun bindLogin(param: BindLoginParam): LiveData<Resource<BindLoginResponse>> = Transformations.map(api.bindLogin(param)) {
        val body = it.body
        val error = body?.error
        if (body != null && body.success && body.data != null) Resource.success(body.data)
        else Resource.error(error?.code ?: it.code, error?.message ?: it.errorMessage,
            error?.errorData?.let { data -> BindLoginResponse().apply { errorData = data } })
    }

    companion object {
        /** What the last third-party sign-in told of its account (email, photo). */
        @JvmStatic
        var authorizeBean: AuthorizedBean? = null
    }
}
