package com.platform.usercenter.ac.biometric

/**
 * The key can no longer be used: a biometric was added or removed since it was made.
 */
data class BiometricChange(val errString: String?) : CryptoResult()
