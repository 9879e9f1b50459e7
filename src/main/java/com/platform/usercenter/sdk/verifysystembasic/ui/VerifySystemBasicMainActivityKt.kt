/*
 * Holds a private log tag and sets this file's JVM class name.
 */
@file:JvmName("VerifySystemBasicMainActivityKt")

package com.platform.usercenter.sdk.verifysystembasic.ui

private const val TAG = "VerifySystemBasicMainActivity"
