package com.platform.usercenter.sdk.verifysystembasic.biometric

import com.platform.usercenter.basic.annotation.Keep

/**
 * The answer of a BiometricAgent check: the BiometricManager code (BIOMETRIC_SUCCESS = 0, or
 * why not) or, for a change check, whether the enrolled biometrics changed since the status was
 * taken.
 */
@Keep
class BiometricResult(val code: Int, val isChanged: Boolean = false) {
    val isSuccess: Boolean
        get() = code == 0
}
