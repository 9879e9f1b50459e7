package com.platform.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.FreePwdResponse
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import com.platform.usercenter.repository.RegisterRepository

/** A sign-up's last step: the password and birthday sent, and the account that it signs in. */
class RegisterViewModel(private val repository: RegisterRepository) : ViewModel() {

    /**
     * [userName] and [callingCode] are the account the first page took (the process token stands for
     * it); [countryCode] is the region the account is made in; a null [subscribed] was not offered.
     */
    fun registerAndLoginForBirthday(userName: String?, callingCode: String?, isExp: Boolean, showType: String?,
                                    countryCode: String?, processToken: String?, newRegister: Boolean, password: String,
                                    birthday: String?, subscribed: Boolean?): LiveData<Resource<FreePwdResponse>> {
        val request = NormalBirthdayRegisterAndLogin.Request(if (isExp) "exp" else "domestic", showType, countryCode,
            processToken, newRegister, password, birthday, subscribed)
        return repository.registerAndLoginForBirthday(request, GlobalReqPackageManager.getInstance().packageName)
    }
}
