/*
 * Header names and a charset name used by SdkHeaderInterceptor; COUNTRY is both a header name and
 * the JSON key written into X-Context.
 */
@file:JvmName("SdkHeaderInterceptorKt")

package com.platform.usercenter.sdk.verifysystembasic.intercepter

//header
internal const val X_BUSINESS_SYSTEM = "X-BusinessSystem"
internal const val EXT_MOBILE = "Ext-Mobile"
internal const val X_CLIENT_COUNTRY = "X-Client-Country"
const val X_CONTEXT = "X-Context"
const val X_APP = "X-APP"

//value
internal const val UTF_8 = "utf-8"

internal const val COUNTRY = "country"

private const val TAG = "SdkHeaderInterceptor"
