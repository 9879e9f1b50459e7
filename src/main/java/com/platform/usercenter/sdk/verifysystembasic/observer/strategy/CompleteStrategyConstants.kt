/*
 * Declares a log tag that can only be seen inside this file.
 */
@file:JvmName("CompleteStrategyKt")

package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

private const val TAG = "CompleteStrategy"
