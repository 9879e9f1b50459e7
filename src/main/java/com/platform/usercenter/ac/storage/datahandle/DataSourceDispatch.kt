package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "DataSourceDispatch"
/**
 * Shared result messages and log tags; data sources return these strings as their reported
 * outcome.
 */
const val DO_NOT_BACK_UP = "do not backup"
const val BACK_UP_SUCCESS = "backup success:"
const val BACK_UP_FAIL = "backup fail:"
const val DO_NOT_CLEAN = "do not clean"
const val CLEAN_SUCCESS = "clean success"
const val CLEAN_FAIL = "clean fail:"
const val RESTORE_SUCCESS = "restore success"
const val RESTORE_FAIL = "restore fail:"
const val DECRYPT_FAIL = "decrypt fail:"
const val BACK_UP_TAG = "dispatch_backup"
const val RESTORE_TAG = "dispatch_restore"
const val CLEAN_TAG = "dispatch_clean"
const val DEFAULT_SSOID = "DEFAULT_SSOID"
