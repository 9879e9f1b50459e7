package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.FreePwdResponse
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import com.platform.usercenter.data.request.RegisterSaveAndCreateUserBean
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account server's sign-up: the password, region and birthday that complete it, which also sign
 * in. The paths are this build's (the tree names none).
 */
interface RegisterApi {
    @POST("api/register/normal-birthday-register-and-login")
    fun registerAndLoginForBirthday(@Body request: NormalBirthdayRegisterAndLogin.Request): LiveData<ApiResponse<CoreResponse<FreePwdResponse>>>

    /** A code sign-up's last step ("verify_code_register"). */
    @POST("api/register/set-password-and-login")
    fun registerSetPasswordAndLogin(@Body request: RegisterSetPasswordAndLoginOldBean.Request): LiveData<ApiResponse<CoreResponse<UserInfo>>>

    /** A code login that found no account and makes one ("verify_code_auto_register"). */
    @POST("api/register/save-and-create-user")
    fun registerSaveAndCreateUser(@Body request: RegisterSaveAndCreateUserBean.Request): LiveData<ApiResponse<CoreResponse<UserInfo>>>

    /** A one-key (carrier) sign-up ("REGISTER"). */
    @POST("api/register/one-key-save-and-create-user")
    fun oneKeyRegisterSaveAndCreateUser(@Body request: RegisterSaveAndCreateUserBean.Request): LiveData<ApiResponse<CoreResponse<UserInfo>>>

    /** The half-screen login's sign-up ("half_register"). */
    @POST("api/register/half-register-and-login")
    fun registerAndLogin(@Body request: RegisterSetPasswordAndLoginOldBean.Request): LiveData<ApiResponse<CoreResponse<UserInfo>>>
}
