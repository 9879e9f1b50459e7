/*
 * Sealed base for the result types of a web resource response.
 */
package com.platform.usercenter.uws.preload

sealed class WebResourceResponseResult
