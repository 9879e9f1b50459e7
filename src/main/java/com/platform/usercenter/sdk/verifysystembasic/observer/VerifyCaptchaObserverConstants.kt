/*
 * The default result key and the failure value that VerifyCaptchaObserver posts.
 */
@file:JvmName("VerifyCaptchaObserverKt")

package com.platform.usercenter.sdk.verifysystembasic.observer

/**
 * VerifyCaptchaObserver的常量
 */
const val CAPTCHA_RESULT = "verify_captcha_result"
const val CAPTCHA_FAIL = "captcha_fail"
