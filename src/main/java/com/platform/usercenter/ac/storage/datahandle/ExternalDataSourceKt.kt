/*
 * Declares, under the JVM class name ExternalDataSourceKt, private backup constants for shared
 * storage: a log tag, the .backup file name and three directory paths under
 * Environment.getExternalStorageDirectory(), two of which take their folder names from
 * UCCommonXor8Provider.
 */
@file:JvmName("ExternalDataSourceKt")

package com.platform.usercenter.ac.storage.datahandle

import android.os.Environment

import com.platform.usercenter.basic.provider.UCCommonXor8Provider

private const val TAG = "ExternalDataSource"

private const val BACKUP_FILE_NAME = ".backup"

/**
 * hto version: <sdcard>/HTOS/.UserCenter
 */
private val HTO_PATH = "${Environment.getExternalStorageDirectory()}/HTOS/.UserCenter"

/**
 * <sdcard>/<color sys name>/.UserCenter
 */
private val COLO_PATH = "${Environment.getExternalStorageDirectory()}/${UCCommonXor8Provider.getColorSysName()}/.UserCenter"

/**
 * <sdcard>/<brand green uppercase>UserCenter
 */
private val USER_CENTER_PATH = "${Environment.getExternalStorageDirectory()}/${UCCommonXor8Provider.getBrandGreenUppercase()}UserCenter"
