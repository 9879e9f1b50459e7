package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * The verification settings of each business (api/v2/business/authentication/config-list): which
 * businesses go through the verify system, and its keys for them.
 */
@Keep
class AuthenticationConfigListBean {

    @Keep
    class Request : VerifyBaseRequestBase<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class Result {
        var validateSystemConfigList: List<ValidateSystemConfig>? = null
    }

    @Keep
    class ValidateSystemConfig {
        var businessName: String? = null
        var validateSystemEnable: Boolean = false
        var appId: String? = null
        var businessId: String? = null
        var mspBizK: String? = null
        var mspBizSec: String? = null
    }
}
