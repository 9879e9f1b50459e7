/*
 * Declares the private MyCodeDataHandle log tag, under the JVM class name MyCodeDataHandleKt.
 */
@file:JvmName("MyCodeDataHandleKt")

package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "MyCodeDataHandle"
