package com.platform.usercenter.uws.preload

import android.webkit.WebResourceResponse

/** A page resource that was preloaded. */
class WebResourceResponseSuccess(val response: WebResourceResponse, val url: String?) : WebResourceResponseResult()
