/*
 * Turns the sign-up's last step into repository requests. Each method builds one request bean from
 * the process token, password, region, birthday and consent, then passes it on with the requesting
 * app's package. The package is read fresh on each call. The birthday variant sends "exp" when
 * isExp is true and "domestic" otherwise.
 */
package com.platform.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.FreePwdResponse
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import com.platform.usercenter.data.request.RegisterSaveAndCreateUserBean
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean
import com.platform.usercenter.repository.RegisterRepository

/**
 * A sign-up's last step: the password, region and birthday sent, and the account that it signs in.
 * The account (user name, calling code) is the one the first page took: the process token stands
 * for it. A null subscribed means the marketing consent was not offered.
 */
class RegisterViewModel(private val repository: RegisterRepository) : ViewModel() {
    /**
     * A getter with no backing field, so every request reads the package at the moment it is sent.
     */
    private val pkg get() = GlobalReqPackageManager.getInstance().packageName

    /** [countryCode] is the region the account is made in. */
    fun registerAndLoginForBirthday(userName: String?, callingCode: String?, isExp: Boolean, showType: String?,
                                    countryCode: String?, processToken: String?, newRegister: Boolean, password: String,
                                    birthday: String?, subscribed: Boolean?): LiveData<Resource<FreePwdResponse>> =
        repository.registerAndLoginForBirthday(NormalBirthdayRegisterAndLogin.Request(if (isExp) "exp" else "domestic",
            showType, countryCode, processToken, newRegister, password, birthday, subscribed), pkg)

    /**
     * Bean field order is processToken, password, area, birthday, then subscribed; a null
     * subscribed is passed through unchanged.
     */
    fun registerSetPasswordAndLogin(userName: String?, callingCode: String?, area: String?, birthday: String?,
                                    processToken: String?, password: String, subscribed: Boolean?): LiveData<Resource<UserInfo>> =
        repository.registerSetPasswordAndLogin(
            RegisterSetPasswordAndLoginOldBean.Request(processToken, password, area, birthday, subscribed), pkg)

    /**
     * Unlike the one-key variant, newRegister and subscribed come from the caller.
     */
    fun registerSaveAndCreateUser(processToken: String?, userName: String?, area: String?, callingCode: String?,
                                  birthday: String?, password: String, newRegister: Boolean, subscribed: Boolean?): LiveData<Resource<UserInfo>> =
        repository.registerSaveAndCreateUser(
            RegisterSaveAndCreateUserBean.Request(processToken, area, birthday, password, newRegister, subscribed), pkg)

    /**
     * Always sends newRegister as true and subscribed as null, the null meaning no consent was
     * offered.
     */
    fun oneKeyRegisterSaveAndCreateUser(userName: String?, password: String, area: String?, birthday: String?,
                                        processToken: String?): LiveData<Resource<UserInfo>> =
        repository.oneKeyRegisterSaveAndCreateUser(
            RegisterSaveAndCreateUserBean.Request(processToken, area, birthday, password, true, null), pkg)

    /**
     * Uses the same request type as registerSetPasswordAndLogin but always sends a null
     * subscribed, and goes through a different repository call.
     */
    fun registerAndLogin(userName: String?, callingCode: String?, password: String, area: String?, birthday: String?,
                         processToken: String?): LiveData<Resource<UserInfo>> =
        repository.registerAndLogin(RegisterSetPasswordAndLoginOldBean.Request(processToken, password, area, birthday, null), pkg)
}
