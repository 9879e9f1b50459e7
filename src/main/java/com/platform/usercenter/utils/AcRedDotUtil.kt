package com.platform.usercenter.utils

/**
 * Private to this file, so other files cannot use this log tag.
 */
private const val TAG = "AcRedDotUtil"
