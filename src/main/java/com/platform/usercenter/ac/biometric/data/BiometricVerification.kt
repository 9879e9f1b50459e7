/*
 * Declares an empty sealed base class with no members, which cannot be instantiated directly.
 */
package com.platform.usercenter.ac.biometric.data

sealed class BiometricVerification {}
