package com.platform.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.UpdateAvatarData
import com.platform.usercenter.repository.UserInfoRepository

/**
 * The account's own details as the settings change them: the avatar page reports a new avatar
 * here, and the password pages send a new password.
 */
class SettingUserInfoViewModel(private val repository: UserInfoRepository) : ViewModel() {
    @JvmField
    val mUpdateAvatarData = MutableLiveData<UpdateAvatarData>()

    /** A new password where a verification (its process token) stands for the old one. */
    fun updateUserLoginPassword(newPwd: String, processToken: String, ucTt: String): LiveData<Resource<String>> =
        repository.updatePassword(newPwd, processToken, ucTt)

    fun updateUserLoginPasswordByOldPwd(oldPwd: String, newPwd: String): LiveData<Resource<String>> =
        repository.updatePasswordByOldPwd(oldPwd, newPwd)

    /** My info's feedback switch: 1 joins the user experience programme, 0 leaves it. */
    fun updatePrivacyAuthorizationStatusFromServer(status: Int): LiveData<Resource<Void>> =
        repository.updatePrivacyAuthorizationStatus(status)
}
