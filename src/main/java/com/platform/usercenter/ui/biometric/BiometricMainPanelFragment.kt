/*
 * Defines private constants for this file: a log tag and two string keys.
 */
package com.platform.usercenter.ui.biometric

private const val TAG = "BiometricLoginFragment"

private const val FACE_LOGIN_CHECK = "face_login_check"

private const val CAPTCHA_RESULT = "captcha_result"
