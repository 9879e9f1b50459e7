package com.platform.usercenter.ac.biometric.data

/** The prompt's error code (or the observer's own, below -1000) and its message. */
data class BiometricVerificationFailed(val code: Int, val message: CharSequence? = null) : BiometricVerification()
