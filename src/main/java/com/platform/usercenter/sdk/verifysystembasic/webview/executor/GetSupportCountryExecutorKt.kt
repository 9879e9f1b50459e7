/*
 * Keys shared between the country executor and its picker: COUNTRY_CALLBACK_KEY names both the
 * result and its Country entry, and the option names serve as both JS argument and Bundle keys.
 */
@file:JvmName("GetSupportCountryExecutorKt")

package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.platform.usercenter.data.Country

internal var DEFAULT_COUNTRY = Country("China", "CN", "+86")

internal const val COUNTRY_CALLBACK_KEY = "COUNTRY_CALLBACK_KEY"
internal const val CODE_CALLBACK_KEY = "code"
internal const val MESSAGE_CALLBACK_KEY = "message"

internal const val OPEN_COUNTRY_LIST_PAGE = "openCountryListPage"
internal const val GET_COUNTRY_BY_AREA = "getCountryByArea"
internal const val IS_LAUNCHER_PAGE_IN_MODAL = "isLauncherPageInModal"
internal const val IS_LAUNCH_KEY = "IS_LAUNCH_KEY"
internal const val JS_AREA = "jsArea"
