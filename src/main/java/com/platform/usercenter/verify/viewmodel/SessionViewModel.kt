package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.verify.data.ProgressBean
import javax.inject.Inject

/**
 * What the real-name pages share: the account's token and device id from the intent, and the
 * progress dialog's state.
 */
class SessionViewModel @Inject constructor() : ViewModel() {
    var mUserToken: String? = null
    var mDeviceId: String? = null
    @JvmField
    internal val mProgressLiveData = MutableLiveData<ProgressBean>()

    internal fun getMProgressLiveData(): MutableLiveData<ProgressBean> = mProgressLiveData
}
