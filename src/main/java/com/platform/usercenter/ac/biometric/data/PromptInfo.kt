package com.platform.usercenter.ac.biometric.data

/**
 * What the biometric prompt shows; [allowedAuthenticators] -1 means strong biometrics.
 */
data class PromptInfo(
    val title: String,
    val subtitle: String?,
    val description: String?,
    val negativeButtonText: String?,
    val confirmationRequired: Boolean,
    val allowedAuthenticators: Int
)
