package com.platform.usercenter.ac.webview.data

/**
 * The answer of an account web page that hands back nothing of its own: only that it closed.
 */
class DefaultResultData
