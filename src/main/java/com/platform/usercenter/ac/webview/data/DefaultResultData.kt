package com.platform.usercenter.ac.webview.data

/**
 * The answer of an account web page that hands back nothing of its own: only that it closed,
 * with the page's JSON (its "msg").
 */
class DefaultResultData {
    var resultData: String? = null
}
