/*
 * Constants for the URL query key that turns on back interception and the JavaScript run on back.
 */
@file:JvmName("BaseAcMelvoMexFragmentKt")

package com.platform.usercenter.ac.webview.ui.base

const val KEY_INTERUPT_BACK_KEY = "interruptbackkey"

const val KEY_JS_BACK_PRESS = "javascript:if(window.back){back()}"
