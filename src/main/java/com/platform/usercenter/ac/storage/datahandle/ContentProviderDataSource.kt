/*
 * Declares only a private log tag for the content provider data source.
 */
package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "ContentProviderDataSource"
