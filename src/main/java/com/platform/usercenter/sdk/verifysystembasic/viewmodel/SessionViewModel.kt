package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.ViewModel
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import javax.inject.Inject

/** What the verify system's pages share: the business's request (its operate type picks the strategy). */
class SessionViewModel @Inject constructor() : ViewModel() {
    var mVerifyBusinessParamConfig: VerifyBusinessParamConfig? = null
}
