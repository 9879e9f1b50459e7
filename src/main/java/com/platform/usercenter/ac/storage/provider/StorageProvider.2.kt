package com.platform.usercenter.ac.storage.provider

/**
 * Private to this file, so other files in the package can declare their own TAG without a clash.
 */
private const val TAG = "StorageProvider"
