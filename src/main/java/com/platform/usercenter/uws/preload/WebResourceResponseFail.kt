package com.platform.usercenter.uws.preload

/** No preloaded resource: why (see InterceptorResponse). */
class WebResourceResponseFail(val code: Int, val msg: String, val url: String?) : WebResourceResponseResult()
