package com.platform.usercenter.ac.biometric

/**
 * The cipher could not be prepared for another reason (no key store, no key, a bad IV).
 */
data class BiometricOtherError(val errString: String?) : CryptoResult()
