package com.platform.usercenter.sdk.verifysystembasic.utils

/**
 * Tag passed to log calls made from this file.
 */
private const val TAG = "ApkInfoUtil"
