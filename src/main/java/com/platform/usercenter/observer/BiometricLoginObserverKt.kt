/*
 * Declares two file-private string constants: a log tag and a check key.
 */
package com.platform.usercenter.observer

private const val TAG = "BiometricLoginObserver"

private const val FINGER_CHECK = "finger_check"
