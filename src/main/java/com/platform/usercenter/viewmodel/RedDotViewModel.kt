/*
 * Hands the red-dot tree request from IRedDotRepository to ProtocolHelper.runIfNotRunning under
 * the fixed key getRedDotTree. It returns the helper's nullable ResourceLiveData for observers.
 */
package com.platform.usercenter.viewmodel

import androidx.lifecycle.ViewModel

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.ResourceLiveData
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.repository.IRedDotRepository

import javax.inject.Inject

class RedDotViewModel @Inject constructor(repository: IRedDotRepository, helper: ProtocolHelper) : ViewModel() {
    private val mRedDotRepository: IRedDotRepository = repository
    private val mHelper: ProtocolHelper = helper
    fun getRedDotTree(): ResourceLiveData<RedDotTreeBean.Response?>? {
        // The repository call runs on every invocation, before the helper receives it.
        return mHelper.runIfNotRunning("getRedDotTree", mRedDotRepository.getRedDotTree())
    }
}
