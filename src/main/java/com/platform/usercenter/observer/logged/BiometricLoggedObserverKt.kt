/*
 * Declares a file-private log tag and an integer constant for logged-in biometrics.
 */
package com.platform.usercenter.observer.logged

private const val TAG = "BiometricLoggedObserver"

private const val BIOMETRIC_STRONG_WRAPPER = 15
