/*
 * Names the JVM class that holds this file's private top-level TAG constant.
 */
@file:JvmName("OtaSqliteDataSourceKt")

package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "OtaSqliteDataSource"
