package com.platform.usercenter.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.FreePwdResponse
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin
import retrofit2.http.Body
import retrofit2.http.POST

/** The account server's sign-up: the password and birthday that complete it, which also sign in. */
interface RegisterApi {
    @POST("api/register/normal-birthday-register-and-login")
    fun registerAndLoginForBirthday(@Body request: NormalBirthdayRegisterAndLogin.Request): LiveData<ApiResponse<CoreResponse<FreePwdResponse>>>
}
