/*
 * Holds a log tag that only code in this file can see.
 */
@file:JvmName("SelectActionTypeObserverKt")

package com.platform.usercenter.sdk.verifysystembasic.observer

private const val TAG = "SelectActionTypeObserver"
