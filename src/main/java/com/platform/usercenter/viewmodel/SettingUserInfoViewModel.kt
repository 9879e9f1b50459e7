package com.platform.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.data.UpdateAvatarData

/** The account's own details as the settings change them: the avatar page reports a new avatar here. */
class SettingUserInfoViewModel : ViewModel() {
    @JvmField
    val mUpdateAvatarData = MutableLiveData<UpdateAvatarData>()
}
