package com.platform.usercenter.verify.data

import com.platform.usercenter.basic.annotation.Keep

/**
 * The verify system's answer (JSON under KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT): its result code
 * and, on success, the ticket of the verification.
 */
@Keep
class VerifySdkResult {
    @JvmField
    var code: String? = null
    var ticket: String? = null
}
