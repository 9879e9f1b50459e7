/*
 * Builds three external-storage directory paths from the shared storage root, two using names from
 * UCCommonXor8Provider.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.os.Environment
import com.platform.usercenter.basic.provider.UCCommonXor8Provider

private const val BACKUP_FILE_NAME = ".newbackup"

private const val TAG = "NewExternalDataSource"

internal val HTO_PATH =
    Environment.getExternalStorageDirectory().toString() + "/HTOS/.UserCenter"
internal val COLO_PATH =
    Environment.getExternalStorageDirectory().toString() + "/" + UCCommonXor8Provider.getColorSysName() + "/.UserCenter"

/**
 * No slash separates the brand name from UserCenter, so both form one folder name.
 */
internal val USER_CENTER_PATH =
    Environment.getExternalStorageDirectory().toString() + "/" + UCCommonXor8Provider.getBrandGreenUppercase() + "UserCenter"
