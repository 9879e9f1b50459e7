/*
 * Holds only a private log tag for code in this file.
 */
package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "PrivateFileDataSourceWrapper"
