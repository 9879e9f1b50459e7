package com.platform.usercenter.sdk.verifysystembasic.viewmodel

internal const val ERROR_CODE_11205 = 11205
internal const val ERROR_CODE_11207 = 11207
internal const val ERROR_CODE_1117001 = 1117001
