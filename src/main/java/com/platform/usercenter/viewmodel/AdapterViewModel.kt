package com.platform.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.platform.usercenter.api.UserInfoApi
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.repository.UserInfoRepository

/** A business's page (real-name, the security centre): setting [mBusinessType] asks the server for its URL. */
class AdapterViewModel(repository: UserInfoRepository) : ViewModel() {
    @JvmField
    val mBusinessType = MutableLiveData<String>()

    @JvmField
    val mGetUrl: LiveData<Resource<UserInfoApi.BusinessUrlResult>> =
        Transformations.switchMap(mBusinessType) { repository.queryBusinessUrl(it) }
}
