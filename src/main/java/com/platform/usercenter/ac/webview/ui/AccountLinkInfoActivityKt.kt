package com.platform.usercenter.ac.webview.ui

/**
 * Package-level log tag used by the link-info activity's log calls.
 */
internal const val TAG = "AccountLinkInfoActivity"
