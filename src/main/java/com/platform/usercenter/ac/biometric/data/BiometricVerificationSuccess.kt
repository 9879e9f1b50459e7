package com.platform.usercenter.ac.biometric.data

/** The user passed the prompt; [authenticationType] is the prompt's (biometric or credential). */
data class BiometricVerificationSuccess(val authenticationType: Int) : BiometricVerification()
