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
        @JvmField
        var validateSystemConfigList: List<ValidateSystemConfig>? = null
    }

    @Keep
    class ValidateSystemConfig {
        @JvmField
        var businessName: String? = null
        @JvmField
        var validateSystemEnable: Boolean = false
        @JvmField
        var appId: String? = null
        @JvmField
        var businessId: String? = null
        @JvmField
        var mspBizK: String? = null
        @JvmField
        var mspBizSec: String? = null
    }
}
