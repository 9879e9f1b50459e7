package com.platform.usercenter.ac.storage.datahandle

private const val CUSTOM_PERMISSION = "oplus.permission.DATA_RESERVE"

private const val DIR = "/data/oplus/os/usercenter"

private const val BACKUP_FILE_NAME = ".newbackup"

private const val TAG = "NewExternalDataSourceForS"
