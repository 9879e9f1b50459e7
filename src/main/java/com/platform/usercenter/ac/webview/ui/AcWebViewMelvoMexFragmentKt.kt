package com.platform.usercenter.ac.webview.ui

/**
 * Private at top level, so this tag is visible only in this file.
 */
private const val TAG = "AcWebViewMelvoMexFragment"
