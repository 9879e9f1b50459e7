package com.platform.usercenter.ac.storage.datasource

/**
 * Log tag; top-level private, so it is visible only inside this file.
 */
private const val TAG = "LocalAccountDataSource"
